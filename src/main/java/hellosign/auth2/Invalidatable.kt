/*
 * Declares one operation for discarding cached state, implemented by RefreshingHttpClient.
 */
package hellosign.auth2

internal interface Invalidatable {

    fun invalidate()
}

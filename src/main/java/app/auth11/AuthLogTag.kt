/*
 * Supplies one shared log tag, the simple class name of RealAuthUserProvider.
 */
package app.auth11

object AuthLogTag {
    private val TAG = RealAuthUserProvider::class.java.simpleName

    val tag: String
        get() = TAG
}

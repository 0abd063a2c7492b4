/*
 * Anything implementing this exposes an ApiHttpClient as its session.
 */
package app.auth6

interface HasSession {
    val session: ApiHttpClient
}

/*
 * Exposes an AuthClientFactory as headerStore and a ClientFactory as headerProcessor.
 */
package app.headers

interface HeadersComponent {

    val headerStore: AuthClientFactory

    val headerProcessor: ClientFactory
}

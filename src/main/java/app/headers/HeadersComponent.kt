package app.headers

/**
 * Access point for the header store and the header processor.
 */
interface HeadersComponent {

    val headerStore: AuthStateSource

    val headerProcessor: ClientFactory
}

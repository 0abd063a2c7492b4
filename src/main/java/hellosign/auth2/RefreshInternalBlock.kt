package hellosign.auth2

/**
 * A new instance is made for each refresh inside configureRefresh.
 */
internal class RefreshInternalBlock(
    private val tokens: jd.g_2,
) : Function1<nd.d_2, Unit> {
    override fun invoke(builder: nd.d_2) {
        // tag the request with the Auth plugin's attribute key
        builder.c()
            .b(id.c_2.a(), Unit)
    }
}

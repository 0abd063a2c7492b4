package hellosign.auth2

internal class UserAgentBlock(
    private val version: String
) : Function1<hd.V_2.a_2, Unit> {
    override fun invoke(builder: hd.V_2.a_2) {
        // Version X gives "acme-sdk-kotlin/X"; an empty version leaves a trailing slash.
        builder.b("acme-sdk-kotlin/$version")
    }
}

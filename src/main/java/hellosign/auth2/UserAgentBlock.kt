/*
 * Sets the User-Agent header to a fixed SDK name followed by the given version.
 */
package hellosign.auth2

import io.ktor.client.plugins.UserAgentConfig

internal class UserAgentBlock(
    private val version: String
) : Function1<UserAgentConfig, Unit> {
    override fun invoke(builder: UserAgentConfig) {
        builder.agent = "acme-sdk-kotlin/$version"
    }
}

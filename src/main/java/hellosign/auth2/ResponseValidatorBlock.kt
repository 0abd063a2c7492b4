/*
 * Adds the SDK's response checks to the call validator that createClient installs on the base
 * client.
 */
package hellosign.auth2

import hellosign.api.internal.helloSignResponseValidator
import io.ktor.client.plugins.HttpCallValidatorConfig

internal object ResponseValidatorBlock : Function1<HttpCallValidatorConfig, Unit> {
    override fun invoke(builder: HttpCallValidatorConfig) {
        builder.helloSignResponseValidator()
    }
}

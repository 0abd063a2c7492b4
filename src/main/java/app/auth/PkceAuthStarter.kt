/*
 * Starts a Dropbox authorization by building a random 43-character code challenge, sending it with
 * the plain method and a code response type through the client's dauth builder, and returning the
 * received code together with that same challenge, so the caller holds both.
 */
package app.auth

import app.scope.AppScope
import app.api.client.RequestExecutor
import com.dropbox.core.v2.DbxClientV2
import app.firebase.EnvironmentProvider
import app.model.DropboxDauthToken
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

@SingleIn(AppScope::class)
class PkceAuthStarter(private val environmentConfigStorage: EnvironmentProvider) : RequestExecutor {

    override fun execute(client: DbxClientV2): DropboxDauthToken {
        val letters = ('A'..'Z') + ('a'..'z')
        // Each of the 43 characters is drawn with SecureRandom from 62 letters and digits, and the
        // plain method sends this exact string as the challenge.
        val challenge = (('0'..'9') + letters).let { chars ->
            val random = SecureRandom().asKotlinRandom()
            (1..43).map { chars.random(random) }
        }.joinToString("")

        val builder = client.auth().dauthBuilder(environmentConfigStorage.config.appKey)
        builder.withQuery(
            mapOf(
                "response_type" to "code",
                "token_access_type" to "legacy",
                "code_challenge" to challenge,
                "code_challenge_method" to "plain",
            ).map { (key, value) -> "$key=$value" }.joinToString("&")
        )
        val dropboxDauthCode = builder.start()
        return DropboxDauthToken(dropboxDauthCode.code, challenge)
    }
}

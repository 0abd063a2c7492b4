/*
 * Declares the login use case; only username and password are required, while token, checkpoint
 * holder and Source default to null.
 */
package auth.login

import com.dropbox.common.auth.login.wiring.Source

interface LoginInteractor {
    suspend fun process(value: String)

    suspend fun login(
            username: String,
            password: String,
            token: String? = null,
            extras: CheckpointTokenHolder? = null,
            source: Source? = null
    ): LoginResult
}

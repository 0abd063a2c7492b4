package auth.login

import com.dropbox.common.auth.login.wiring.Source

/**
 * Email and password login against the server; implemented by [RealLoginInteractor].
 */
interface LoginService {
    suspend fun logout(username: String)

    suspend fun login(
        username: String,
        password: String,
        captcha: String? = null,
        checkpointTokenHolder: CheckpointTokenHolder? = null,
        source: Source? = null
    ): LoginResult
}

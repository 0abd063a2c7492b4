package app.login

import auth.login.navigation.LoginState
import com.dropbox.common.auth.login.wiring.Source

/**
 * Implementations turn a credential check into the next LoginState.
 */
interface LoginDelegate {

    /**
     * Perform credential validation and return Login State.
     */
    suspend fun login(
        username: String,
        password: String,
        source: Source,
    ): LoginState
}

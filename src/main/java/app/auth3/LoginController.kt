/*
 * Interface for login logic: progress is published as a Flow of LoginState, while the other calls
 * feed in inputs and commands.
 */
package app.auth3

import app.base.Base
import app.resources6.Callback
import kotlinx.coroutines.flow.Flow

interface LoginController {

    val state: Flow<LoginState>
    fun setListener(listener: Base.AppAccountPickerListener)
    fun setLoginType(loginType: LoginType?)
    fun setCallback(callback: Callback)
    /**
     * The result is nullable, so implementations must accept a missing one.
     */
    fun onLoginResult(result: LoginResult?)
    fun withState(state: LoginState): LoginController
    fun logout()
    fun reset()
}

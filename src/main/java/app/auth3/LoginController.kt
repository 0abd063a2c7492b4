package app.auth3

import app.base.Base.Listener
import app.resources6.Callback
import kotlinx.coroutines.flow.Flow

interface LoginController {

    val state: Flow<LoginState>
    fun setListener(listener: Listener)
    fun setLoginType(loginType: LoginType)
    fun setCallback(callback: Callback)
    fun handleResult(result: LoginResult)
    /**
     * Takes a LoginState, such as one restored from a parcel, and returns a controller.
     */
    fun withState(state: LoginState): LoginController
    fun logout()
    fun reset()
}

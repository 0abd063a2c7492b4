/*
 * Immutable screen state: a loading flag and a pending destination, both empty by default.
 */
package sso2

import com.airbnb.mvrx.MavericksState as ScreenState
import auth.login.navigation.LoginState

data class ViewState(
    val isLoading: Boolean = false,
    val destination: LoginState? = null
) : ScreenState

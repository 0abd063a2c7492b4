/*
 * Screen state holding a loading flag and an optional destination, defaulting to false and null.
 */
package enterpassword

import auth.login.navigation.LoginState
import com.airbnb.mvrx.MavericksState as ScreenState

data class ViewState(
    val isLoading: Boolean = false,
    val destination: LoginState? = null
) : ScreenState

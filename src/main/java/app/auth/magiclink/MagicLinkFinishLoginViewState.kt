package app.auth.magiclink

import androidx.annotation.StringRes
import com.airbnb.mvrx.MavericksState as ScreenState
import auth.login.navigation.LoginState

/**
 * Handles the different screen states.
 */
data class MagicLinkFinishLoginViewState(
    @StringRes val errorMessageResId: Int? = null,
    @StringRes val successMessageResId: Int? = null,
    val destination: LoginState? = null
) : ScreenState {

    /**
     * Whether the screen doesn't need to be updated, whenever we have no error or success messages to show.
     */
    val isIdle = errorMessageResId == null && successMessageResId == null
}

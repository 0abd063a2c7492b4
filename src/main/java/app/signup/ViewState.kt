/*
 * Holds immutable Mavericks screen state for account registration: identity fields, consent
 * checkboxes and flags, from which it derives view visibilities and string resources. Each update
 * is a copy of this data class, so every derived value follows the new fields.
 */
package app.signup

import android.net.Uri
import android.view.View
import com.airbnb.mvrx.MavericksState as ScreenState
import com.dropbox.app.hellosign.R.string as Strings
import auth.login.navigation.LoginState

data class ViewState(
    val isLoadingVisible: Boolean = false,
    val canOptOutOfMarketing: Boolean = true,
    val destination: LoginState? = null,
    val email: String,
    val encryptedGoogleData: String?,
    val oneTapToken: String? = null,
    val isTosChecked: Boolean = false,
    val isMarketingOptInChecked: Boolean = false,
    val isImplicitTosEnabled: Boolean = false,
    val photoUrl: Uri?,
    val displayName: String?,
) : ScreenState {
    /**
     * Falls back to email only when displayName is null; an empty name is still shown.
     */
    val displayNameOrEmail: String
        get() = displayName ?: email
    /**
     * Unlike the getters nearby, this is computed once at construction; copy() calls the
     * constructor, so it is recomputed on every update.
     */
    val isTosLinkShown = isTosChecked || isImplicitTosEnabled
    val displayNameVisibility get() = if (displayName != null) View.VISIBLE else View.GONE
    val marketingOptOutVisibility get() = if (canOptOutOfMarketing) View.VISIBLE else View.GONE
    /**
     * Inverted on purpose: the explicit terms checkbox shows only when implicit terms are off.
     */
    val implicitTosVisibility get() = if (!isImplicitTosEnabled) View.VISIBLE else View.GONE
    /**
     * True when the box is checked or opting out is not allowed, e.g. canOptOutOfMarketing=false
     * with the box unchecked still gives true.
     */
    val shouldShowMarketingOptIn get() = isMarketingOptInChecked || canOptOutOfMarketing.not()
    /**
     * Picks the button label by whether implicit terms are on.
     */
    val registerButtonTextRes
        get() = when {
            isImplicitTosEnabled -> Strings.auth_new_account_register_create_with_implicit_tos
            else -> Strings.auth_new_account_register_create
        }
    val confirmTosTextRes
        get() = when {
            isImplicitTosEnabled -> Strings.auth_account_confirmation_implicit_tos_agree
            else -> Strings.auth_account_confirmation_tos_agree
        }
}

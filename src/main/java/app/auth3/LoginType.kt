/*
 * Parcelable choice of login route, held nullable in LoginState.loginType.
 */
package app.auth3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class LoginType : Parcelable {
    HELLOSIGN,
    DROPBOX,
    SIGN_UP,
    APPLE,
    GOOGLE,
    ADD_ACCOUNT
}

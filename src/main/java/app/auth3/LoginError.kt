/*
 * Parcelable login failure reasons, kept in LoginState's nullable error field.
 */
package app.auth3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class LoginError : Parcelable {
    USER_CANCELLED,
    DROPBOX_AUTHORIZATION_FAILURE,
    STORAGE_FAILURE,
    HELLOSIGN_AUTHORIZATION_FAILURE
}

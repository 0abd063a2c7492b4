/*
 * Maps each login failure to text for display. Cancellation gives no text, and both authorization
 * failures share one message. Because the when is an expression with no else branch, it must list
 * every value.
 */
package auth.ui

import android.content.res.Resources
import app.auth3.LoginError
import app.resources2.R

/** Translates [LoginError] into a user-facing message. */
fun LoginError.getErrorMessage(resources: Resources): String = when (this) {
    LoginError.USER_CANCELLED -> /* No message for this */ ""
    LoginError.STORAGE_FAILURE -> resources.getString(
        R.string.generic_hellosign_error_message
    )
    LoginError.DROPBOX_AUTHORIZATION_FAILURE,
    LoginError.HELLOSIGN_AUTHORIZATION_FAILURE -> resources.getString(
        R.string.could_not_auth_with_dropbox
    )
}

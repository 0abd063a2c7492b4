/*
 * Maps each form-field validation failure to the string resource shown for it, matching the error
 * fields of CreateAccountViewState.
 */
package app.auth.listeners

import androidx.annotation.StringRes
import com.dropbox.app.hellosign.R.string as Strings

enum class FieldError(
    @StringRes val resId: Int
) {
    FIRST_NAME_ERROR(Strings.auth_error_invalid_first_name),
    LAST_NAME_ERROR(Strings.auth_error_invalid_last_name),
    EMAIL_ERROR(Strings.auth_error_invalid_email),
    PASSWORD_LENGTH_ERROR(Strings.auth_error_invalid_password)
}

package app.auth.listeners

import androidx.annotation.StringRes
import com.dropbox.app.hellosign.R.string as Strings

/** The create-account form's field errors, each with the message shown under its field. */
enum class CreateAccountInputError(@StringRes val resId: Int) {
    FIRST_NAME_ERROR(Strings.auth_error_invalid_first_name),
    LAST_NAME_ERROR(Strings.auth_error_invalid_last_name),
    EMAIL_ERROR(Strings.auth_error_invalid_email),
    PASSWORD_LENGTH_ERROR(Strings.auth_error_invalid_password),
}

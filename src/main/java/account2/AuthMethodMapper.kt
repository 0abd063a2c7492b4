/*
 * Maps each login method one-to-one onto the analytics login type of the same name.
 */
package account2

import app.auth4.LoginMethod
import app.login.analytics.LoginType

fun LoginMethod.toAnalyticsAuthType(): LoginType {
    // Having no else branch, this when must cover every LoginMethod value to compile.
    return when (this) {
        LoginMethod.DROPBOX -> LoginType.DROPBOX
        LoginMethod.APPLE -> LoginType.APPLE
        LoginMethod.EMAIL_PASSWORD -> LoginType.EMAIL_PASSWORD
        LoginMethod.GOOGLE -> LoginType.GOOGLE
        LoginMethod.TOKEN_REFRESH -> LoginType.TOKEN_REFRESH
        LoginMethod.SIGN_UP -> LoginType.SIGN_UP
    }
}

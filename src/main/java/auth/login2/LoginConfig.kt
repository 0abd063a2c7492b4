/*
 * Holds login settings with defaults: literal default strings for the API key and client id,
 * account selection content built from string and drawable resources, the redirect and SSO URL
 * schemes, and magic link turned off.
 */
package auth.login2

import com.dropbox.app.hellosign.R.drawable as Images
import com.dropbox.app.hellosign.R.string as Strings
import app.resources6.AccountSelectionContent

data class LoginConfig(
    val safetyNetApiKey: String = "defaultValue",
    val googleServerClientId: String = "defaultValue",
    val accountSelectionContent: AccountSelectionContent = AccountSelectionContent(
        titleRes = Strings.test_title,
        descRes = Strings.test_item_3,
        iconRes = Images.dig_dropbox_logo
    ),
    val siaRedirectUrlScheme: String = "dbx-sia",
    val ssoScheme: String = "dbx-sso",
    val isMagicLinkEnabled: Boolean = false
)

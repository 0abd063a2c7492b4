/*
 * Reports foreign-account fields based on the host app's label, which is read once at
 * construction. A recognised label sets the matching provider enum and uses providerName as the
 * user ID. Any other label leaves the container empty and logs at debug level.
 */
package app.analytics6

import android.app.Application
import android.content.pm.PackageManager
import app.logging.Logger
import schema.ForeignUserFields
import schema.ForeignUserProvider

class ForeignAccountProvider(
        private val providerName: String,
        pm: PackageManager,
        application: Application
) : BasePropertyProvider<ForeignUserFields>() {

    private val appLabel: CharSequence = pm.getApplicationLabel(application.applicationInfo)
    private val logTag = ForeignAccountProvider::class.java.simpleName

    override fun get(): ForeignUserFields {
        // Exact label comparison; any label not listed maps to NO_FOREIGN_ACCOUNT.
        val provider = when (appLabel) {
            "HelloSign" -> ForeignUserProvider.HELLOSIGN
            "DocSend" -> ForeignUserProvider.DOCSEND
            else -> ForeignUserProvider.NO_FOREIGN_ACCOUNT
        }
        val foreignUserFields = ForeignUserFields()
        if (provider != ForeignUserProvider.NO_FOREIGN_ACCOUNT) {
            foreignUserFields.setForeignUserProvider(provider)
            foreignUserFields.setForeignUserId(providerName)
        } else {
            Logger.debug(logTag, "This app is not a recognized foreign user provider: $appLabel", null)
        }
        return foreignUserFields
    }
}

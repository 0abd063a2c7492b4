/*
 * Implements PlayServicesCheck by asking GoogleApiAvailability whether Play services meet a
 * minimum version, inside SafePackageManager.includeErrors. Any exception ends in false.
 * Package-lookup and null-pointer exceptions are swallowed silently. Other exceptions are reported
 * unless their cause is a DeadObjectException.
 */
package auth3

import android.content.Context
import android.os.DeadObjectException
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import com.google.android.gms.common.ConnectionResult
import reporting.ErrorReporter
import app.scope.AppScope

@SingleIn(AppScope::class)
public class PlayServicesChecker(
    private val context: Context,
    private val errorReporter: ErrorReporter
) : PlayServicesCheck {

    override fun isAvailable(appVersionCode: Int?): Boolean {
        try {
            return SafePackageManager.includeErrors {
                val gservicesCheck = com.google.android.gms.common.GoogleApiAvailability.getInstance().run {
                    // A null code falls back to the library's own required-version constant.
                    if (appVersionCode == null) {
                        isGooglePlayServicesAvailable(context, com.google.android.gms.common.GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
                    } else {
                        isGooglePlayServicesAvailable(context, appVersionCode)
                    }
                }
                gservicesCheck == ConnectionResult.SUCCESS
            }
        } catch (e: SafePackageManager.PackageLookupException) {
        } catch (e: NullPointerException) {
        } catch (e: Exception) {
            if (e.cause !is DeadObjectException) {
                errorReporter.report(e)
            }
        }

        return false
    }
}

/*
 * A feature flag kept once per AppScope that is on only when Google Play services report success
 * against the client library's own version code; any other status turns it off.
 */
package notification

import android.content.Context
import app.common.FeatureFlag
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import com.google.android.gms.common.GoogleApiAvailability
import app.scope.AppScope

@SingleIn(AppScope::class)
class GooglePlayAvailabilityChecker(private val context: Context
) : FeatureFlag {
    // 0 means Google Play services are available
    override fun isEnabled(): Boolean = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0
}

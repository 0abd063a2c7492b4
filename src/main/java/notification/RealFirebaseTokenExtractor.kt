/*
 * A string source, kept once per AppScope, that yields the FirebaseMessaging registration token,
 * or an empty string without any Firebase call when the platform or Play services check fails.
 */
package notification

import android.os.Build
import app.common.FeatureFlag
import app.common.StringSource
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import com.google.firebase.messaging.FirebaseMessaging
import app.scope.AppScope
import kotlinx.coroutines.tasks.await

@SingleIn(AppScope::class)
class RealFirebaseTokenExtractor(private val googlePlayAvailabilityChecker: FeatureFlag
) : StringSource {

    override suspend fun fetchString(): String {
        // A token is only requested on API 26+ when Google Play services are available
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && googlePlayAvailabilityChecker.isEnabled()) {
            // Suspends until the token task finishes; a failed task rethrows its exception to the
            // caller instead of returning an empty string.
            FirebaseMessaging.getInstance().token.await()
        } else {
            ""
        }
    }
}

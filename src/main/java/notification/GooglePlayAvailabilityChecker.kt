package notification

import android.content.Context
import app.common.FeatureFlag
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import com.google.android.gms.common.a_2
import com.google.android.gms.common.b_2
import di.AppScope

/**
 * Any nonzero result counts as unavailable, so the flag is off.
 */
@SingleIn(AppScope::class)
class GooglePlayAvailabilityChecker(private val context: Context
) : FeatureFlag {
    // 0 means Google Play services are available
    override fun isEnabled(): Boolean = a_2.e().c(context, b_2.a) == 0
}

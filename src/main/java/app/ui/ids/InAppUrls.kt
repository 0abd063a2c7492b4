package app.ui.ids

import android.net.Uri
import esign.SigningEnvironment

/** An in-app URL is on the host of one of the app's signing environments, or a subdomain of it. */
internal fun Uri.isInAppUrl(): Boolean {
    val host = host ?: return false
    return SigningEnvironment.entries.any { environment ->
        val appHost = environment.host.host
        host.equals(appHost, ignoreCase = true) || host.endsWith(".$appHost", ignoreCase = true)
    }
}

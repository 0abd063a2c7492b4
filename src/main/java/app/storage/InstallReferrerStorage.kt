/*
 * Stores one flag in a private preferences file; it reads false until markReferrerLogged sets it.
 */
package app.storage

import android.content.Context

/**
 * Remembers, across starts, that the install referrer has been reported.
 */
class InstallReferrerStorage(context: Context) {
    private val preferences = context.getSharedPreferences("install_referrer", Context.MODE_PRIVATE)

    fun isReferrerLogged(): Boolean = preferences.getBoolean(KEY_REFERRER_LOGGED, false)

    fun markReferrerLogged() {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putBoolean(KEY_REFERRER_LOGGED, true).apply()
    }

    private companion object {
        const val KEY_REFERRER_LOGGED = "referrer_logged"
    }
}

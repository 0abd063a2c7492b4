package app.crashreport

import android.content.SharedPreferences
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Reads the HIPAA team flag stored in the crash reporter preferences.
 */
class HipaaTalreRel(
    private val preferences: SharedPreferences,
) {
    init {
        Schedulers.io()
    }

    /**
     * Returns true if the current user is on HIPAA team.
     */
    fun isHipaaTeam(): Boolean {
        // A missing "TeamHIPAA" key counts as not on the HIPAA team, so crash reporting is
        // installed.
        return preferences.getBoolean("TeamHIPAA", false)
    }
}

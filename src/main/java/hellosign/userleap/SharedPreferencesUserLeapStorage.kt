/*
 * Stores one instant in `SharedPreferences` as epoch milliseconds, which serves as the last-launch
 * time for the survey manager.
 */
package hellosign.userleap

import android.annotation.SuppressLint
import android.content.SharedPreferences
import app.scope.AppScope
import app.timer.SettableClock
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import java.time.Instant

@SingleIn(AppScope::class)
class SharedPreferencesUserLeapStorage(private val sharedPreferences: SharedPreferences) : SettableClock {
    override var time: Instant
        get() = sharedPreferences.getLong(KEY_LAST_LAUNCH_TIME, -1).takeIf { it > 0 }
            ?.let { Instant.ofEpochMilli(it) }
            ?: Instant.now()
        @SuppressLint("CommitPrefEdits")
        set(value) {
            val edit = sharedPreferences.edit()
            edit.putLong(KEY_LAST_LAUNCH_TIME, value.toEpochMilli())
            // `apply` writes to disk asynchronously, but later reads from the same preferences see
            // the new value at once.
            edit.apply()
        }
}

private const val KEY_LAST_LAUNCH_TIME = "KEY_LAST_LAUNCH_TIME"

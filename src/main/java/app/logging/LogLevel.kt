/*
 * The four severities, each with a one-letter tag and the matching android.util.Log priority
 * constant.
 */
package app.logging

import android.util.Log

enum class LogLevel(val shortName: String, val legacyLogLevel: Int) {
    DEBUG("D", Log.DEBUG),
    INFO("I", Log.INFO),
    WARN("W", Log.WARN),
    ERROR("E", Log.ERROR);
}

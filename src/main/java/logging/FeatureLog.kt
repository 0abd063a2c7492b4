package logging

import app.logging.Logger2

/**
 * Logs the feature-gate keys that the factories hand out, under one tag, through the app's logger.
 */
object FeatureLog {
    fun log(message: String) = Logger2.d("FeatureLog", message)
}

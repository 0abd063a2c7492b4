/*
 * Dependencies shared by both feedback components: an analytics sink, environment config and
 * accessors, the feedback manager and the URL provider.
 */
package app.bugreport

import analytics.events.EventSink
import app.envconfig.EnvConfig
import app.envconfig.EnvConfigAccessors
import app.request.FeedbackManager
import app.request.FeedbackUrlProvider

interface CommonFeedbackDependencies {
    val analyticsLogger: EventSink
    val apiClient: EnvConfigAccessors
    val authStore: EnvConfig
    val feedbackManager: FeedbackManager
    val urlProvider: FeedbackUrlProvider
}

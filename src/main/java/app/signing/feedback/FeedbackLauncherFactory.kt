package app.signing.feedback

import build.BuildInfo
import app.activity.ActivityCallbackFactory
import app.activity.ActivityCallbacks
import app.bugreport.SendFeedbackLifecycle
import app.feedback.FeedbackLauncher
import app.request.FeedbackManager
import com.dropbox.common.activity.BaseActivity

/**
 * [FeedbackLauncherFactory] creates the feedback experience [ActivityCallbacks] when the build
 * info allows it.
 */
class FeedbackLauncherFactory(
  private val buildInfo: BuildInfo,
  private val feedbackManager: FeedbackManager,
  private val feedbackLauncher: FeedbackLauncher
) : ActivityCallbackFactory {
  override fun createCallbacks(activity: BaseActivity): ActivityCallbacks {
    // Only debug and internal builds get the feedback lifecycle. Every other build gets callbacks
    // that do nothing, so callers never receive null.
    return if (buildInfo.isDebugBuild() || buildInfo.isInternalBuild()) {
      SendFeedbackLifecycle(
        baseActivity = activity,
        feedbackManager = feedbackManager,
        feedbackLauncher = feedbackLauncher
      )
    } else {
      NoOpFeedbackLauncher()
    }
  }

  /**
   * [NoOpFeedbackLauncher] does nothing.  This is used when feedback is not enabled for the build.
   */
  internal class NoOpFeedbackLauncher : ActivityCallbacks
}

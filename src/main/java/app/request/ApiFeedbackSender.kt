/*
 * Turns feedback arguments into one API feedback request: the optional screenshot is encoded as
 * Base64 PNG text, the request fields are filled from the arguments plus environment and build
 * settings, and the response is wrapped in a result. The two expected API exception types become
 * failure results instead of being thrown.
 */
package app.request

import android.graphics.Bitmap
import android.util.Base64
import api.ApiV2Client
import app.envconfig.EnvConfig
import app.envconfig.EnvConfigAccessors
import app.icons.getTestingIssueMessage
import api.client.BaseApiException
import feedback.FeedbackErrorException
import java.io.ByteArrayOutputStream

class ApiFeedbackSender(
    private val envConfig: EnvConfig,
    private val envInfo: EnvConfigAccessors,
    private val apiV2: ApiV2Client
) : FeedbackSender {

    override fun send(args: FeedbackArgs): FeedbackResult {
        val env = envInfo
        val envConfig = this.envConfig
        return try {
            val screenshot = args.screenshot

            // The screenshot is sent as a Base64-encoded PNG, or as an empty string when absent
            val imgString = if (screenshot != null) {
                val baos = ByteArrayOutputStream()
                // PNG is lossless, so the quality argument of 100 is ignored.
                screenshot.compress(Bitmap.CompressFormat.PNG, 100, baos)
                // Base64.DEFAULT wraps the output into lines of at most 76 characters.
                Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
            } else ""

            val result = apiV2.feedback()
                .feedbackBuilder().apply {
                    withTitle(args.title ?: "")
                    withDescription(args.description)
                    withName(args.name)
                    withEmail(args.email)
                    withScreenshot(imgString)
                    withStateDump(args.stateDump ?: "")
                    withTestingIssueMessage(envConfig.getTestingIssueMessage())
                    withIsInternalBuild(envConfig.isInternalBuild)
                    withBuildType(envConfig.appBuildType)
                    withContentHost(env.getContentHost())
                    withUserAgent(env.getUserAgent())
                    withAppKey(env.getAppKey())
                    // The match is exact and case-sensitive, so only a build type of exactly
                    // "alpha" sets this flag.
                    withIsAlpha(envConfig.appBuildType == "alpha")
                }.start()
            FeedbackResult.Success(result)
        } catch (e: FeedbackErrorException) {
            FeedbackResult.FailureFeedbackError(e)
        } catch (e: BaseApiException) {
            FeedbackResult.FailureDbx(e)
        }
    }
}

/*
 * Builds a feedback request from FeedbackArgs through the app client's builder factory alone,
 * whatever the sign-in state, and returns it in FeedbackResult.Success. The fields match those set
 * by the branches of FallbackRequestHandler. FeedbackException and BaseApiException become
 * distinct failure results, while other exceptions propagate.
 */
package app.request

import android.graphics.Bitmap
import android.util.Base64
import api.client.ApiV2Client
import api.client.BaseApiException
import api.request.FeedbackException
import app.envconfig.EnvConfig
import app.envconfig.EnvConfigAccessors
import app.icons.getTestingIssueMessage
import java.io.ByteArrayOutputStream

/**
 * Sends feedback through the app client.
 */
internal class SimpleRequestHandler(
    private val envConfig: EnvConfig,
    private val envInfo: EnvConfigAccessors,
    private val apiV2: ApiV2Client,
) : FeedbackSender {
    override fun send(args: FeedbackArgs): FeedbackResult {
        return try {
            // Screenshot is sent as a Base64-encoded PNG, or as an empty string when missing.
            val screenshot = args.screenshot?.let { bitmap ->
                val stream = ByteArrayOutputStream()
                // The quality of 100 has no effect for lossless PNG.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                // The DEFAULT flag keeps line breaks in the encoded text.
                Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
            } ?: ""
            val result =
                apiV2.builderFactory
                    .newBuilder()
                    .apply {
                        // Empty strings stand in for a null description or state dump.
                        setDescription(args.description ?: "")
                        setTitle(args.title)
                        setName(args.name)
                        setEmail(args.email)
                        setScreenshot(screenshot)
                        setStateDump(args.stateDump ?: "")
                        setTestingIssueMessage(getTestingIssueMessage(envConfig))
                        setInternalBuild(envConfig.isInternalBuild)
                        setBuildType(envConfig.appBuildType)
                        setContentHost(envInfo.contentHost)
                        setUserAgent(envInfo.userAgent)
                        setAppKey(envInfo.appKey)
                        // True only when the build type is exactly "alpha".
                        setAlpha(envConfig.appBuildType == "alpha")
                    }.build()
            FeedbackResult.Success(result)
        } catch (e: FeedbackException) {
            // Each caught exception is returned as a result, so callers branch on FeedbackResult
            // rather than catching.
            FeedbackResult.FailureFeedbackError(e)
        } catch (e: BaseApiException) {
            FeedbackResult.FailureDbx(e)
        }
    }
}

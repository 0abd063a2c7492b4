/*
 * Builds a feedback request from FeedbackArgs and returns it wrapped in FeedbackResult.Success. It
 * uses the builder of the signed-in user's client when the Optional holds one, and the app
 * client's builder factory otherwise. Both branches set the same fields from the args, envConfig
 * and envInfo, so a field added to one branch belongs in the other as well. A FeedbackException or
 * BaseApiException thrown anywhere in the try becomes its own failure result, and any other
 * exception leaves send.
 */
package app.request

import android.graphics.Bitmap
import android.util.Base64
import api.client.ApiV2Client
import api.client.BaseApiException
import api.client.DbxClientV2
import api.request.FeedbackException
import app.envconfig.EnvConfig
import app.envconfig.EnvConfigAccessors
import app.icons.getTestingIssueMessage
import java.io.ByteArrayOutputStream
import java.util.Optional

/**
 * Sends feedback through the signed-in user's client when one is present, otherwise through the
 * app client.
 */
internal class FallbackRequestHandler(
    private val envConfig: EnvConfig,
    private val envInfo: EnvConfigAccessors,
    private val dbxAppClientV2: ApiV2Client,
    private val dbxClientV2: Optional<DbxClientV2>,
) : FeedbackSender {
    override fun send(args: FeedbackArgs): FeedbackResult {
        // Read once per call, so the branch taken at the if follows the client present at that
        // moment.
        val authed = dbxClientV2.isPresent
        return try {
            // Screenshot is sent as a Base64-encoded PNG, or as an empty string when missing.
            val screenshot = args.screenshot?.let { bitmap ->
                val stream = ByteArrayOutputStream()
                // Android ignores the quality argument for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                // Base64.DEFAULT wraps its output with line breaks, so the screenshot string spans
                // several lines.
                Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
            } ?: ""
            if (authed) {
                val arg = dbxClientV2
                    .get()
                    .createBuilder()
                    .newBuilder()
                    .apply {
                        // A null description or state dump is sent as an empty string, while
                        // title, name and email pass through unchanged.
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
                        // Alpha is true only for a build type equal to exactly "alpha", case
                        // included.
                        setAlpha(envConfig.appBuildType == "alpha")
                    }
                    .build()
                FeedbackResult.Success(arg)
            } else {
                val arg = dbxAppClientV2
                    .builderFactory
                    .newBuilder()
                    .apply {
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
                        setAlpha(envConfig.appBuildType == "alpha")
                    }
                    .build()
                FeedbackResult.Success(arg)
            }
        } catch (e: FeedbackException) {
            // Failures from the screenshot encoding or either builder end here as results instead
            // of thrown exceptions.
            FeedbackResult.FailureFeedbackError(e)
        } catch (e: BaseApiException) {
            FeedbackResult.FailureDbx(e)
        }
    }
}

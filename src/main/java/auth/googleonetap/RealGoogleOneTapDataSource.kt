/*
 * Calls the account API's One Tap endpoint on the IO dispatcher, sending the ID token, the Android
 * client type, localized info built from the locale and the signup flag. handleResult logs a
 * success with the user id, or an error with the result type name. A thrown exception is caught
 * and logged by its error type or class name, and the caller gets null instead of a result.
 */
package auth.googleonetap

import app.scope.AppScope
import api.ApiV2Client
import app.auth7.ClientType
import app.auth7.OneTapException
import app.auth7.OneTapResult
import app.coroutines.DispatcherSet
import app.coroutines.context.contextElementFor
import app.envconfig.EnvConfigAccessors
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import java.util.Locale
import kotlinx.coroutines.withContext
import provider.toLocalizedInfo

/**
 * Provides Google One Tap data source operations.
 */
@SingleIn(clazz = AppScope::class)
class RealGoogleOneTapDataSource(
    private val dbxAppClient: ApiV2Client,
    private val envInfo: EnvConfigAccessors,
    private val locale: Locale,
    private val googleOneTapLogger: GoogleOneTapLogger,
    dispatchers: DispatcherSet
) : OneTapDataSource {

    /**
     * Every request runs in this context: the IO dispatcher plus a context element built from this
     * instance.
     */
    private val workContext = dispatchers.io + contextElementFor(this)

    private fun handleResult(result: OneTapResult, isSignup: Boolean) {
        if (result.resultType == OneTapResult.ResultType.SUCCESS) {
            googleOneTapLogger.logSuccess(result.successValue.userId.toString(), isSignup)
        } else {
            googleOneTapLogger.logError(result.resultType.name, isSignup)
        }
    }

    override suspend fun registerOrSignInWith1tap(
        idToken: String,
        isSignup: Boolean
    ): OneTapResult? = withContext(workContext) {
        try {
            val lr = dbxAppClient.account()
                .registerOrSignInWith1tapBuilder(idToken, ClientType.ANDROID)
                .setLocalizedInfo(envInfo.toLocalizedInfo(locale))
                .setIsSignup(isSignup)
                .build()
            handleResult(lr, isSignup)
            return@withContext lr
        } catch (exception: Exception) {
            // A OneTapException exposes a typed error, so its enum name is logged; any other
            // exception is logged by its fully qualified class name, e.g. java.io.IOException.
            if (exception is OneTapException) {
                googleOneTapLogger.logError(exception.errorType.name, isSignup)
            } else {
                googleOneTapLogger.logError(exception::class.java.name, isSignup)
            }
        }
        return@withContext null
    }

}

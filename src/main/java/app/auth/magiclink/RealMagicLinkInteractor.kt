/*
 * Drives magic-link login. requestLink checks the SSO state before asking the repository to email
 * a link. finishLogin resolves short links, extracts the token, exchanges it through the
 * repository and then authenticates the account. Each outcome is reported to the MagicLinkListener
 * before a state is returned, so analytics events and results stay paired. A two-factor challenge
 * skips authentication and returns a LoginRequireTwoFactorError state; private top-level helpers
 * wrap the listener calls for unknown errors, a missing token and success.
 */
package app.auth.magiclink

import account.maker.Account2
import account.maker.AccountDataSource
import account.maker.AccountResult
import android.content.Intent
import api.client.BaseApiException
import app.auth8.LinkResolver
import app.auth9.TwoFactorDeliveryMode
import app.auth9.TwoFactorCheckpoint as TwoFactorInformation
import app.coroutines.DispatcherSet
import com.dropbox.app.hellosign.R.string as Strings
import auth2.MagicLinkUri
import auth2.VerificationChannel
import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import di.EmmHelper
import kotlinx.coroutines.withContext
import sso2.SsoLoginAction
import sso2.SsoTokenSource
import links.toMagicLinkUri

/**
 * Requests magic sign-in links and completes login from magic link URIs, logging each step.
 */
@SingleIn(AppScope::class)
internal class RealMagicLinkInteractor(
  private val repo: MagicLinkDataSource,
  private val emmHelper: EmmHelper,
  private val ssoStateInteractor: SsoTokenSource,
  private val redirectUriDataSource: LinkResolver,
  private val magicLinkLogger: MagicLinkListener,
  private val accountMakerInteractor: AccountDataSource<Account2>,
  private val dispatchers: DispatcherSet,
) : MagicLinkInteractor {

  override suspend fun requestLink(email: String): MagicLinkState {
    // Both events are logged before any SSO or network work, so they are recorded even when the
    // request later fails.
    magicLinkLogger.onContinueClicked()
    magicLinkLogger.onResendClicked()
    val action = ssoStateInteractor.saveSession(email)
    // When saveSession returns Submit, no link is requested: REQUIRES_SSO is reported and Idle is
    // returned.
    return if (action == SsoLoginAction.Submit) {
      magicLinkLogger.onError(null, MagicLinkError.REQUIRES_SSO)
      MagicLinkState.Idle
    } else {
      val result = repo.requestLink(email)
      // This when only chooses the listener call; the repository result is returned unchanged. For
      // example, Sending logs onUseDifferentAccount and Sending is returned.
      when (result) {
        MagicLinkState.Idle -> magicLinkLogger.onError(null, MagicLinkError.REQUIRES_SSO)
        is MagicLinkState.GenericFailure ->
          magicLinkLogger.onError(result.exception, MagicLinkError.UNKNOWN_ERROR)
        MagicLinkState.Done -> magicLinkLogger.onError(null, MagicLinkError.INVALID_EMAIL)
        is MagicLinkState.ExceptionFailure -> magicLinkLogger.onError(result.exception, MagicLinkError.UNKNOWN_ERROR)
        MagicLinkState.Sending -> magicLinkLogger.onUseDifferentAccount()
      }
      result
    }
  }

  override fun isMagicLinkIntent(intent: Intent): Boolean {
    // A missing data URI or path counts as not a magic link, and any path containing the substring
    // matches.
    return intent.data?.path?.contains("login_via_email") ?: false
  }

  override suspend fun finishLogin(uri: MagicLinkUri): FinishLoginState {
    // Record tap to log into app.
    magicLinkLogger.onOpenEmailClicked()

    // Paths containing /l/ are resolved on the IO dispatcher into a MagicLinkUri; any other URI is
    // used as given.
    val maybeResolvedUri = if (uri.path?.contains("/l/") == true) {
      try {
        withContext(dispatchers.io) {
          redirectUriDataSource.resolve(uri.fullUri).toMagicLinkUri()
        }
      } catch (error: BaseApiException) {
        magicLinkLogger.onError(error, MagicLinkError.UNKNOWN_ERROR)
        return FinishLoginState.Error(Strings.auth_error_unknown)
      }
    } else {
      uri
    }
    // With no token, the missing-token error is logged and finishLogin returns early through the
    // non-local return inside let.
    val token = maybeResolvedUri.token
      ?: reportMissingMagicLinkToken(magicLinkLogger)
        .let { return FinishLoginState.Error(Strings.auth_error_unknown) }
    // Only Success goes on to authentication. The Error and two-factor branches return from
    // finishLogin directly, so result is always an AccountResult.
    val result = repo.finishLogin(token).let { result ->
      when (result) {
        is LoginResult.Success ->
          accountMakerInteractor.authenticate(
            result.result.userId,
            result.result.accessToken,
            emmHelper.getDeviceId()
          )
        is LoginResult.Error -> {
          reportUnknownError(magicLinkLogger, result.exception)
          return FinishLoginState.Error(Strings.auth_error_unknown)
        }
        is LoginResult.LoginRequireTwoFactorError -> {
          // Two-factor information is converted without logging either an error or a success
          // event.
          return loginToken(result.twoFactorInformation)
        }
      }
    }

    // Logging and result mapping are two separate whens over the same AccountResult, so a new
    // subclass needs both updated.
    when (result) {
      AccountResult.AccountEmpty -> reportUnknownError(magicLinkLogger, null)
      is AccountResult.AccountNetworkError -> magicLinkLogger.onError(
        result.error,
        MagicLinkError.UNKNOWN_ERROR
      )
      is AccountResult.AccountSuccess -> reportSuccess(magicLinkLogger, result.appAccount.email)
      is AccountResult.AccountUnexpectedError -> reportUnknownError(magicLinkLogger, null)
    }

    return when (result) {
      is AccountResult.AccountSuccess -> FinishLoginState.Success(result.appAccount.email)
      AccountResult.AccountEmpty -> FinishLoginState.Error(Strings.auth_error_unknown)
      is AccountResult.AccountNetworkError -> FinishLoginState.Error(Strings.auth_error_network_error)
      is AccountResult.AccountUnexpectedError -> FinishLoginState.Error(Strings.auth_error_unknown)
    }
  }

  private fun loginToken(info: TwoFactorInformation): FinishLoginState.LoginRequireTwoFactorError =
    info.run {
      FinishLoginState.LoginRequireTwoFactorError(
        checkpointToken,
        checkpointTokenTtl,
        twofactorDesc,
        when (twofactorDeliveryMode) {
          TwoFactorDeliveryMode.OFFLINE -> VerificationChannel.OFFLINE
          TwoFactorDeliveryMode.SMS -> VerificationChannel.SMS
          else -> VerificationChannel.OTHER
        }
      )
    }
}

private fun reportUnknownError(
  magicLinkLogger: MagicLinkListener,
  error: Exception?
) {
  magicLinkLogger.onError(error, MagicLinkError.UNKNOWN_ERROR)
}

private fun reportMissingMagicLinkToken(magicLinkLogger: MagicLinkListener) {
  magicLinkLogger.onError(
    IllegalStateException("Expected to find magic link token in URI, but did not."),
    MagicLinkError.UNKNOWN_ERROR
  )
}

private fun reportSuccess(magicLinkLogger: MagicLinkListener, appAccountEmail: String) {
  // Success is reported through onEmailChanged with the account email, which
  // AnalyticsMagicLinkLogger records as the user id.
  magicLinkLogger.onEmailChanged(appAccountEmail)
}

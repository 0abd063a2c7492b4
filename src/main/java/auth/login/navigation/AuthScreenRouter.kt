/*
 * Turns a LoginState into one navigation step by calling the injected LoginNavigator2. Most
 * branches create a fragment, put the destination's fields into a Bundle under string keys, and
 * pass it to showFragment. Other branches show dialogs, open web views, start external intents,
 * finish the activity with a user, or pop the back stack. The router keeps no mutable state, and
 * the activity is passed in on every call, so one AppScope instance can serve any
 * FragmentActivity. The Finished and RequiresGoogleSignUp branches call createAccountLogger before
 * they show a sign-up screen.
 */
package auth.login.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.auth.createaccount.CreateAccountLogger
import app.talrerel.DefaultTalreRelProvider
import com.dropbox.app.hellosign.R.string as Strings
import app.resources4.isImplicitTosAccepted
import app.scope.AppScope
import com.dropbox.common.android.ui.widgets.ErrorDialogFragment
import com.dropbox.common.auth.login.createnewaccount.CreateNewAccountFragment
import com.dropbox.common.auth.login.createnewaccount.CreateNewAccountImplicitTosFragment
import com.dropbox.common.auth.login.enterpassword.EnterPasswordFragment
import com.dropbox.common.auth.login.googlesignup.GoogleSignUpFragment
import com.dropbox.common.auth.login.login.LoginFragment
import com.dropbox.common.auth.login.magiclink.MagicLinkFinishLoginFragment
import com.dropbox.common.auth.login.magiclink.MagicLinkRequestEmailFragment
import com.dropbox.common.auth.login.passwordreset.PasswordResetFragment
import com.dropbox.common.auth.login.recaptcha.RecaptchaFragment
import com.dropbox.common.auth.login.sso.SsoFragment
import com.dropbox.common.auth.login.trouble.TroubleSigningInDialog
import com.dropbox.common.auth.login.twofactor.ResendTwoFactorFragment
import com.dropbox.common.auth.login.twofactor.TwoFactorCodeFragment
import com.dropbox.common.webview.basic.BasicWebViewFragment
import com.dropbox.kaiken.skeleton.scoping.SingleIn

/**
 * One instance per AppScope. Its only fields are the three injected collaborators, so handle can
 * be called again for each new state without any reset.
 */
@SingleIn(AppScope::class)
class AuthScreenRouter(
    private val navigation: LoginNavigator2,
    private val noAuthGatingInteractor: DefaultTalreRelProvider,
    private val createAccountLogger: CreateAccountLogger
): LoginNavigator {

    /**
     * Each branch does one action: a fragment, a dialog or web view, an external activity, or
     * finishing. Loading pops the top back-stack entry, and null does nothing. The
     * RequireSsoOnWebBrowser branch may also show a toast.
     */
    @Suppress("ComplexMethod", "DEPRECATION")
    override fun handle(activity: FragmentActivity, destination: LoginState?) {
        // Shows the screen, dialog or external activity for the given destination.
        when (destination) {
            is LoginState.RequireRecaptcha -> {
                // The username, password, site key and sign-up info go into one parcelable under
                // EXTRA_RECAPTCHA_STATE, so the fragment gets them as a single object.
                val recaptchaState = RecaptchaFragment.RecaptchaState(
                    destination.username,
                    destination.password,
                    destination.recaptchaSiteKey,
                    destination.signUpInformation
                )
                // Arguments are set before the fragment is shown, so it can read them in its own
                // lifecycle. The framework also keeps arguments when it recreates the fragment.
                val fragment = RecaptchaFragment()
                val args = Bundle()
                args.putParcelable("EXTRA_RECAPTCHA_STATE", recaptchaState)
                fragment.arguments = args
                navigation.showFragment(fragment, RecaptchaFragment.tag, activity)
            }
            is LoginState.RequireTwoFactor -> {
                val fragment = TwoFactorCodeFragment()
                val args = Bundle()
                args.putString("EXTRA_CHECKPOINT_TOKEN", destination.checkpointToken)
                args.putString("EXTRA_DESCRIPTION", destination.description)
                // The delivery mode is stored by its enum name. The reader must map the name back
                // with the same constant names, so renaming a constant breaks any arguments that
                // were already saved.
                args.putString("EXTRA_DELIVERY_MODE", destination.deliveryMode.name)
                fragment.arguments = args
                navigation.showFragment(fragment, TwoFactorCodeFragment.tag, activity)
            }
            is LoginState.RequiresGoogleSignUp -> {
                // Exactly one of encryptedGoogleData and oneTapToken must be non-null. For
                // example, data set and token null gives true xor false, which passes. Both null
                // or both set give false, and check throws IllegalStateException with this message
                // in either case.
                check(
                    (destination.encryptedGoogleData != null) xor
                        (destination.oneTapToken != null)
                ) {
                    "Google data and one tap both null"
                }
                // Device info is logged each time a sign-up screen is reached, both here and in
                // the Finished branch.
                createAccountLogger.logDeviceInfo()
                val fragment = GoogleSignUpFragment()
                val args = Bundle()
                args.putString("EXTRA_EMAIL", destination.email)
                args.putString("EXTRA_DISPLAY_NAME", destination.displayName)
                args.putParcelable("EXTRA_PHOTO_URL", destination.avatarUrl)
                args.putString("EXTRA_ENCRYPTED_GOOGLE_DATA", destination.encryptedGoogleData)
                args.putString("EXTRA_ONE_TAP_TOKEN", destination.oneTapToken)
                fragment.arguments = args
                navigation.showFragment(
                    fragment,
                    GoogleSignUpFragment.logTag,
                    activity
                )
            }
            is LoginState.RequiresPassword -> {
                val fragment = EnterPasswordFragment()
                val args = Bundle()
                args.putString("EXTRA_USERNAME", destination.email)
                // The checkpoint token holder goes in as a Parcelable, not as a raw string like
                // the two-factor token.
                args.putParcelable("EXTRA_CHECKPOINT_TOKEN_HOLDER", destination.checkpointTokenHolder)
                fragment.arguments = args
                navigation.showFragment(
                    fragment,
                    EnterPasswordFragment.tag,
                    activity
                )
            }
            is LoginState.RequiresSso -> {
                val fragment = SsoFragment()
                val args = Bundle()
                args.putString("EXTRA_USERNAME", destination.username)
                fragment.arguments = args
                navigation.showFragment(fragment, SsoFragment.logTag, activity)
            }
            is LoginState.ShowAdditionalRecaptchaHelp -> {
                // The Boolean from tryStartActivity is not used here. If no activity can handle
                // the intent, nothing is shown to the user.
                val intent = destination.intent
                navigation.tryStartActivity(activity, intent)
            }
            is LoginState.AccountSuccessfullyAdded -> {
                // Ends the login flow: navigation sends the user result and then finishes the
                // activity.
                navigation.finishWithUser(activity, destination.userId, destination.isNewAccount)
            }
            is LoginState.RequireTwoFactorResend -> {
                // The key here is EXTRA_CHECKPOINT, not the EXTRA_CHECKPOINT_TOKEN used for
                // TwoFactorCodeFragment. Each key must match what its receiving fragment reads.
                val checkpoint = destination.checkpointToken
                val fragment = ResendTwoFactorFragment()
                val args = Bundle()
                args.putString("EXTRA_CHECKPOINT", checkpoint)
                fragment.arguments = args
                navigation.showFragment(
                    fragment,
                    ResendTwoFactorFragment.tag,
                    activity
                )
            }
            is LoginState.TwoFactorAdditionalHelp -> {
                val intent = destination.intent
                navigation.tryStartActivity(activity, intent)
            }
            is LoginState.SignInWithApple -> {
                val intent = destination.siaIntent
                navigation.tryStartActivity(activity, intent)
            }
            is LoginState.RequireSsoOnWebBrowser -> {
                val intent = destination.intent
                // Only this branch checks the result of tryStartActivity. It is false when no
                // activity can take the intent, for example when no browser is installed, and then
                // a toast explains the failure.
                val started = navigation.tryStartActivity(activity, intent)

                if (!started) {
                    navigation.showToast(activity.getString(Strings.auth_unable_to_open_browser), activity)
                }
            }
            is LoginState.LoginView -> {
                // Login is shown with the destination's prefill email. Idle uses the same call
                // with null instead.
                navigation.showFragment(
                    LoginFragment.newInstance(destination.prefillEmail, null, true),
                    LoginFragment.tag,
                    activity
                )
            }
            is LoginState.TermsAndConditions -> {
                // Terms and privacy pages go through showWebViewFragment, which adds the page on
                // top of the current screen instead of replacing it. Both pages share the
                // BasicWebViewFragment tag.
                navigation.showWebViewFragment(
                    BasicWebViewFragment.newInstance(
                        title = destination.title,
                        url = destination.url
                    ),
                    BasicWebViewFragment.tagName(),
                    activity
                )
            }
            is LoginState.PrivacyPolicy -> {
                navigation.showWebViewFragment(
                    BasicWebViewFragment.newInstance(
                        title = destination.title,
                        url = destination.url
                    ),
                    BasicWebViewFragment.tagName(),
                    activity
                )
            }
            // Finished is matched as an object, not with is. The create-account variant depends on
            // isImplicitTosAccepted from noAuthGatingInteractor. Note that the two variants are
            // tagged differently, one with tag and one with className.
            LoginState.Finished -> {
                createAccountLogger.logDeviceInfo()
                if (noAuthGatingInteractor.isImplicitTosAccepted) {
                    navigation.showFragment(
                        CreateNewAccountImplicitTosFragment(),
                        CreateNewAccountImplicitTosFragment.tag,
                        activity
                    )
                } else {
                    navigation.showFragment(
                        CreateNewAccountFragment(),
                        CreateNewAccountFragment.className,
                        activity
                    )
                }
            }
            is LoginState.PasswordReset -> {
                // PasswordReset and RecoverAccount use the same fragment and tag. They differ only
                // in the Boolean passed to newInstance: false here, true for RecoverAccount.
                navigation.showFragment(
                    PasswordResetFragment.Factory.newInstance(
                        destination.username,
                        false
                    ),
                    PasswordResetFragment.className,
                    activity
                )
            }
            is LoginState.RecoverAccount -> {
                navigation.showFragment(
                    PasswordResetFragment.Factory.newInstance(
                        destination.username,
                        true
                    ),
                    PasswordResetFragment.className,
                    activity
                )
            }
            is LoginState.TroubleSigningInDialog -> {
                // Arguments are attached only when a username exists. Otherwise the dialog's
                // arguments stay null, so it must cope with having no Bundle. The key is the
                // lowercase "username".
                val fragment: TroubleSigningInDialog = TroubleSigningInDialog()
                if (destination.username != null) {
                    val args = Bundle()
                    args.putString("username", destination.username)
                    fragment.arguments = args
                }
                // Dialogs go through showDialogFragment, which has no named back-stack entry,
                // unlike the showFragment screens.
                navigation.showDialogFragment(fragment, TroubleSigningInDialog.logTag, activity)
            }
            is LoginState.Dismissed -> {
                // A Dismissed state leads to the magic-link email request screen.
                navigation.showFragment(
                    MagicLinkRequestEmailFragment(),
                    MagicLinkRequestEmailFragment.tag,
                    activity
                )
            }
            // Idle shows the login screen with no prefilled email, which is the default landing
            // screen.
            LoginState.Idle -> {
                navigation.showFragment(
                    LoginFragment.newInstance(null, null, true),
                    LoginFragment.tag,
                    activity
                )
            }
            is LoginState.EmailSignInLinkResult -> {
                val fragment = MagicLinkFinishLoginFragment()
                val args = Bundle()
                // The link Uri is stored as a string, so the receiving fragment has to parse it
                // back.
                args.putString("EXTRA_MAGIC_LINK_URI", destination.uri.toString())
                fragment.arguments = args
                navigation.showFragment(
                    fragment,
                    MagicLinkFinishLoginFragment.tag,
                    activity
                )
            }
            is LoginState.ShowDialog -> {
                // The title and message resource ids are turned into strings here, so the dialog
                // gets plain text. The message is formatted with messageParameter: for example, a
                // message resource "Cannot reach %s" with the parameter "server" becomes "Cannot
                // reach server".
                val title = activity.getString(destination.title)
                val message = activity.getString(destination.message, destination.messageParameter)
                val dismissText = activity.getString(Strings.auth_ok)
                val fragment = ErrorDialogFragment()
                val args = Bundle()
                args.putString("EXTRA_TITLE", title)
                args.putString("EXTRA_MESSAGE", message)
                args.putString("EXTRA_DISMISS_BUTTON_TEXT", dismissText)
                fragment.arguments = args
                navigation.showDialogFragment(fragment, "ErrorDialogTag", activity)
            }
            is LoginState.Loading -> navigation.popBackStack(activity)
            null -> {
                // Don't do anything. No state has been set.
            }
        }
    }
}

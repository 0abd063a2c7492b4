package com.dropbox.common.auth.login

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import apiserver.ApiServer
import apiserver.startServerForApp
import apiserver.stopForApp
import com.dropbox.app.hellosign.HelloSignApplication
import com.dropbox.app.hellosign.R
import com.dropbox.common.account_selection.view.AccountSelectionActivity
import com.dropbox.common.android.ui.widgets.BasicProgressDialogFragment
import com.dropbox.common.auth.login.login.LoginFragment
import com.google.android.material.textfield.TextInputLayout
import login.result.UserInfo
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import screens.LauncherRoute
import screens.views
import screens.answerCaptcha
import screens.waitFor

/**
 * The login activity's other flows as the app opens it (login selection, partner account, "use a different
 * account"; Sign up and Apple from login selection): trouble signing in and password reset, create account,
 * SSO and Apple through the browser, and the magic-link option, against the API server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginFlowsTest {
    private lateinit var server: ApiServer
    private val app get() = RuntimeEnvironment.getApplication() as HelloSignApplication
    private lateinit var controller: ActivityController<LoginActivity>
    private lateinit var route: LauncherRoute
    private lateinit var picker: AccountSelectionActivity
    private lateinit var loginRequest: Intent

    @Before
    fun setUp() {
        server = ApiServer.startForApp("stubs/server/seed-example.json")
    }

    @After
    fun tearDown() {
        server.stopForApp()
    }

    private fun idle() = repeat(3) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }

    private fun Activity.press(id: Int) {
        findViewById<View>(id)!!.performClick()
        idle()
    }

    private fun Activity.field(id: Int, text: String) {
        when (val view = findViewById<View>(id)) {
            is TextInputLayout -> view.editText!!.setText(text)
            else -> (view as EditText).setText(text)
        }
    }

    private fun openLogin(): LoginActivity {
        route = LauncherRoute(R.string.login_selection_sign_in_with_partner)
        picker = Robolectric.buildActivity(AccountSelectionActivity::class.java, route.request).setup().get()
        idle()
        picker.press(R.id.useDifferentAccountTextView)
        loginRequest = shadowOf(picker).nextStartedActivityForResult.intent
        controller = Robolectric.buildActivity(LoginActivity::class.java, loginRequest).setup()
        idle()
        return controller.get()
    }

    private fun LoginActivity.signedInUser(): String {
        waitFor { isFinishing }
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(this).resultCode)
        return shadowOf(this).resultIntent.getParcelableExtra<UserInfo>("extra_results_user_info")!!.userId
    }

    /** The message of the error dialog the login screens show (a progress dialog may show before it). */
    private fun dialogMessage(): String? {
        fun message() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.let { shadowOf(it).message?.toString() }
        waitFor { !message().isNullOrEmpty() }
        return message()
    }

    /** Opens trouble signing in from the login form and returns its options. */
    private fun LoginActivity.troubleOptions(): ListView {
        press(R.id.troubleLoggingIn)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        return views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<ListView>().single()
    }

    private fun ListView.choose(position: Int) {
        performItemClick(this, position, position.toLong())
        idle()
    }

    /** The browser the app opened (ACTION_VIEW), once its request is done. */
    private fun Activity.browserOpened(): Intent {
        var opened: Intent? = null
        waitFor {
            opened = generateSequence { shadowOf(this).nextStartedActivity }.lastOrNull { it.action == Intent.ACTION_VIEW } ?: opened
            opened != null
        }
        return opened!!
    }

    /** The browser: follows the web pages' redirects from [url] until one leaves for the app's [scheme]. */
    private fun browse(url: String, scheme: String): Uri {
        val http = OkHttpClient.Builder().followRedirects(false).build()
        var next = url
        repeat(5) {
            val location = http.newCall(Request.Builder().url(next).build()).execute().use { it.header("Location") }
            assertNotNull("no redirect from $next", location)
            if (location!!.startsWith("$scheme:")) return Uri.parse(location)
            next = location
        }
        throw AssertionError("no redirect to $scheme")
    }

    /** The redirect comes back to the waiting login activity: the manifest's filter and launch mode deliver it there. */
    private fun redirectToApp(uri: Uri) {
        val target = app.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, uri), 0)!!.activityInfo
        assertEquals(LoginActivity::class.java.name, target.name)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, target.launchMode)
        controller.newIntent(Intent(Intent.ACTION_VIEW, uri))
        idle()
    }

    @Test
    fun troubleSigningInResetsThePasswordByEmail() {
        val login = openLogin()
        login.troubleOptions().choose(0)
        waitFor { login.findViewById<View>(R.id.reset_password_submit_button) != null }
        login.field(R.id.reset_password_email_text_input, "ann@example.com")
        login.press(R.id.reset_password_submit_button)

        val sent = dialogMessage()!!
        assertEquals(app.getString(R.string.auth_forgot_password_dialog_message, "ann@example.com"), sent)
        assertTrue("names the address", sent.contains("ann@example.com"))
        assertTrue(server.lastMessageTo("ann@example.com").contains("/account/reset?key="))
    }

    private fun LoginActivity.submitNewAccount(email: String) {
        waitFor { findViewById<View>(R.id.new_account_submit) != null }
        field(R.id.new_account_first_name, "Robin")
        field(R.id.new_account_last_name, "Fox")
        field(R.id.new_account_email, email)
        field(R.id.new_account_password, "long-enough-1")
        findViewById<android.widget.CheckBox>(R.id.new_account_tos_checkbox)?.isChecked = true
        press(R.id.new_account_submit)
    }

    @Test
    fun signUpRouteChecksTheEmailOffersRecoveryForATakenOneAndEndsAtHomeWithTheNewUser() {
        val route = LauncherRoute(R.string.login_selection_sign_up, R.id.button_sign_up)
        val login = route.login.get()
        login.submitNewAccount("not-an-email")
        assertEquals(app.getString(R.string.auth_error_invalid_email), login.findViewById<TextInputLayout>(R.id.new_account_email)!!.error)

        // An address that already has an account leads to account recovery, prefilled with it.
        login.submitNewAccount("ann@example.com")
        waitFor { login.findViewById<View>(R.id.reset_password_submit_button) != null }
        assertEquals("ann@example.com", login.findViewById<TextInputLayout>(R.id.reset_password_email_text_input)!!.editText!!.text.toString())

        login.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals("Robin", login.findViewById<TextInputLayout>(R.id.new_account_first_name)!!.editText!!.text.toString())
        login.submitNewAccount("robin@example.com")
        // The example seed asks each sign-up for the captcha: the test is the challenge page and reports its token.
        answerCaptcha(login)
        assertEquals(HOME, route.end())
    }

    /** The app starts (lazily, after the stand-in) and fetches its gates with the implicit-terms experiment on. */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun signUpWithTheImplicitTermsExperimentOnAgreesOnTheSubmitAndEndsAtHome() {
        server.stopForApp()
        server = startServerForApp("""{"accounts":[],"experiments":{"mobile_dbapp_android_implicit_tos":"ON"}}""")
        val route = LauncherRoute(R.string.login_selection_sign_up, R.id.button_sign_up)
        val login = route.login.get()
        login.submitNewAccount("robin@example.com")
        assertEquals(app.getString(R.string.auth_new_account_register_create_with_implicit_tos), login.findViewById<TextView>(R.id.new_account_submit)!!.text)
        assertEquals(HOME, route.end())
    }

    @Test
    fun ssoSignsInThroughTheBrowserAndTheRedirectBackThenThePickerAndTheLauncherEndAtHome() {
        val login = openLogin()
        redirectToApp(browse(login.ssoPage().toString(), "dbx-sso-hellosign"))
        assertTrue(login.signedInUser().isNotEmpty())
        // The picker takes the login's result, and the launcher signs in with the token that SSO stored.
        shadowOf(picker).receiveResult(loginRequest, Activity.RESULT_FIRST_USER, shadowOf(login).resultIntent)
        assertEquals(HOME, route.end(picker))
    }

    @Test
    fun anSsoAddressOnTheLoginFormContinuesThroughTheBrowserAndEndsAtHome() {
        val login = openLogin()
        login.field(R.id.loginEmailTextView, "pat@example.com")
        waitFor { login.findViewById<TextView>(R.id.loginSubmit)!!.text == app.getString(R.string.auth_continue_text) }
        assertEquals(View.GONE, login.findViewById<View>(R.id.loginPassword)!!.visibility)
        assertFalse(BasicProgressDialogFragment.isShowing(login.supportFragmentManager.fragments.single().childFragmentManager))
        login.press(R.id.loginSubmit)
        redirectToApp(browse(login.browserOpened().data!!.toString(), "dbx-sso-hellosign"))
        assertTrue(login.signedInUser().isNotEmpty())
        shadowOf(picker).receiveResult(loginRequest, Activity.RESULT_FIRST_USER, shadowOf(login).resultIntent)
        assertEquals(HOME, route.end(picker))
    }

    /** Trouble signing in -> SSO screen -> the SSO account's e-mail; returns the identity provider's page the browser opened. */
    private fun LoginActivity.ssoPage(): Uri {
        troubleOptions().choose(1)
        waitFor { findViewById<View>(R.id.ssoLoginSubmit) != null }
        field(R.id.ssoLoginEmail, "pat@example.com")
        press(R.id.ssoLoginSubmit)
        return browserOpened().data!!
    }

    @Test
    fun ssoLeftWithoutSigningInShowsTheErrorAndALaterSignInStillWorks() {
        val login = openLogin()
        // The user leaves the identity provider's page for the authorization page without signing in.
        redirectToApp(browse(login.ssoPage().getQueryParameter("cont")!!, "dbx-sso-hellosign"))
        assertEquals(app.getString(R.string.auth_error_unknown), dialogMessage())
        assertFalse(BasicProgressDialogFragment.isShowing(login.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single().childFragmentManager))

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        redirectToApp(browse(login.ssoPage().toString(), "dbx-sso-hellosign"))
        assertTrue(login.signedInUser().isNotEmpty())
    }

    /** Apple's page, as the app opened it, where the user signs in with [appleId]; returns the redirect to the app. */
    private fun appleRedirect(page: Uri, appleId: String): Uri =
        browse(page.buildUpon().appendQueryParameter("email", appleId).toString(), "dbx-sia-hellosign")

    @Test
    fun appleRouteChecksTheNonceOfTheRedirectAndEndsAtHome() {
        val route = LauncherRoute(R.string.login_selection_sign_in_with_apple)
        controller = route.login
        val login = controller.get()
        // A redirect whose nonce is not the one the app sent is refused before any code exchange.
        val redirect = appleRedirect(login.browserOpened().data!!, "ann@example.com")
        val forged = Uri.parse(redirect.toString().replace("host_nonce=" + redirect.getQueryParameter("host_nonce"), "host_nonce=forged"))
        redirectToApp(forged)
        assertEquals(app.getString(R.string.auth_error_unknown), dialogMessage())
        assertFalse(login.isFinishing)

        login.press(R.id.appleSignIn)
        redirectToApp(appleRedirect(login.browserOpened().data!!, "ann@example.com"))
        assertEquals(HOME, route.end())
    }

    @Test
    fun magicLinkIsOffAsConfiguredSoTroubleSigningInOffersNoSignInLink() {
        val login = openLogin()
        val options = login.troubleOptions()
        val shown = (0 until options.adapter.count).map { options.adapter.getItem(it).toString() }
        assertEquals(app.resources.getStringArray(R.array.auth_trouble_signing_in_without_magic_options).toList(), shown)
    }

    private companion object {
        const val HOME = "com.dropbox.hellosign.home.impl.view.HelloSignHomeActivity"
    }
}

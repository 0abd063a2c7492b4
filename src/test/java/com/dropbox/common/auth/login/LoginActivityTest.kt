/*
 * Drives the login activity under Robolectric against a local API server that is started from a
 * seed file before each test and stopped after it. Tests covering the form reach the activity
 * through the account picker's "use a different account" button, using the intent the picker
 * started for result. The Google tests go through a LauncherRoute and answer Google's sign-in
 * request with a built account or credential. Every step types into fields, clicks, and then pumps
 * the main looper, because sign-in finishes through posted callbacks. A sign-in counts only when
 * the activity finishes with RESULT_FIRST_USER and the returned user id is among the accounts the
 * app stored.
 */
package com.dropbox.common.auth.login

import analytics.factory.AnalyticsProvider
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import apiserver.ApiServer
import apiserver.stopForApp
import app.accounts.AccountsResult
import com.dropbox.app.hellosign.HelloSignAppComponent
import com.dropbox.app.hellosign.HelloSignApplication
import com.dropbox.app.hellosign.R
import com.dropbox.common.account_selection.view.AccountSelectionActivity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import login.result.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import screens.LauncherRoute
import screens.assertApart
import screens.answerCaptcha
import screens.views
import screens.waitFor

/**
 * The login activity as the app opens it (login selection, partner account, the account picker's
 * "use a different account"; Google's route from login selection), against the API server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * Assigned in setUp and stopped in tearDown. Tests also read the messages it sent, such as
     * two-factor codes, through lastMessageTo.
     */
    private lateinit var server: ApiServer
    /**
     * Read again on each access. It is cast to HelloSignApplication so signedInUser can reach
     * appComponent.
     */
    private val app get() = RuntimeEnvironment.getApplication() as HelloSignApplication
    /**
     * Set by openLogin and kept so a test can hand the login result back to it with receiveResult.
     */
    private lateinit var picker: AccountSelectionActivity
    /**
     * The intent the picker started for result. It is reused both as the request key in
     * receiveResult and to build a second login activity.
     */
    private lateinit var loginIntent: Intent

    @Before
    fun setUp() {
        // Each test gets a server freshly started from the same seed, so messages and sign-ins
        // from one test are not on the server in the next.
        server = ApiServer.startForApp("stubs/server/seed-example.json")
    }

    @After
    fun tearDown() {
        server.stopForApp()
    }

    /**
     * Three rounds of draining the main looper with a 50 ms sleep in between. Work that a
     * background thread posts after the first drain still runs, at a cost of at least 150 ms per
     * call.
     */
    private fun idle() = repeat(3) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }

    /**
     * The !! fails the test with a NullPointerException when the field is not on the current
     * screen.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    /**
     * Idling after the click lets handlers posted by the click run before the caller's next
     * assertion.
     */
    private fun Activity.press(id: Int) {
        findViewById<View>(id)!!.performClick()
        idle()
    }

    /**
     * Opens the picker for the partner sign-in option, taps "use a different account", and builds
     * the login activity from the intent the picker started. It must run before signedInUser is
     * handed back to the picker, because it sets both picker and loginIntent.
     */
    private fun openLogin(): LoginActivity {
        val request = LauncherRoute(R.string.login_selection_sign_in_with_partner).request
        picker = Robolectric.buildActivity(AccountSelectionActivity::class.java, request).setup().get()
        idle()
        picker.press(R.id.useDifferentAccountTextView)
        // Reading nextStartedActivityForResult consumes that record, so it is read exactly once
        // here.
        loginIntent = shadowOf(picker).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup().get().also { idle() }
    }

    /**
     * Fills both fields before submitting. Because press idles, quick local checks such as the
     * empty-email dialog show up before this returns.
     */
    private fun LoginActivity.logIn(email: String, password: String) {
        type(R.id.loginEmailTextView, email)
        type(R.id.loginPasswordTextView, password)
        press(R.id.loginSubmit)
    }

    /** The signed-in user the activity returned; the account is also stored on the device. */
    private fun LoginActivity.signedInUser(): String {
        // The activity finishes only after the asynchronous sign-in completes, so polling is
        // needed rather than a single check.
        waitFor { isFinishing }
        // RESULT_FIRST_USER is the success code this test expects. The picker receives that same
        // code later in the test.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(this).resultCode)
        val user = shadowOf(this).resultIntent.getParcelableExtra<UserInfo>("extra_results_user_info")!!.userId
        // The cast to the Impl class exposes authGraph. It throws ClassCastException if the
        // component is some other implementation.
        val graph = (app.appComponent as HelloSignAppComponent.Impl).authGraph
        // Takes the first emission of the accounts flow. The cast fails the test if that result is
        // not a Success.
        val stored = runBlocking { graph.appAccounts.observeAccounts().first() } as AccountsResult.Success
        // Stored accounts are pairs whose second element carries the userId that is matched
        // against the returned user.
        assertTrue(stored.accounts.any { it.second.userId == user })
        return user
    }

    /**
     * Returns null when there is no latest dialog, when it is not an AlertDialog, or when it has
     * been dismissed; otherwise it returns the message text.
     */
    private fun dialogMessage(): String? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.let { shadowOf(it).message?.toString() }

    @Test
    fun emailAndPasswordSignInReturnsTheStoredUserToTheAccountPickerAndSignsInAgain() {
        val login = openLogin()
        assertApart(login.window.decorView, R.id.loginEmailTextView, R.id.loginPasswordTextView, R.id.loginSubmit, R.id.troubleLoggingIn, R.id.createAccount, R.id.googleSignIn, R.id.appleSignIn)
        // The toolbar stands in its bar, which takes its height above the form.
        assertEquals(login.findViewById<View>(R.id.dbx_toolbar)!!.height, login.findViewById<View>(R.id.app_bar_layout)!!.height)
        // Signs in with an address and password that the test expects the seed to accept.
        login.logIn("ann@example.com", "secret1")
        val user = login.signedInUser()
        // Feeds the login result back to the picker as the answer to loginIntent. The picker must
        // then finish with RESULT_OK and a converted_user_id extra.
        shadowOf(picker).receiveResult(loginIntent, Activity.RESULT_FIRST_USER, shadowOf(login).resultIntent)
        waitFor { picker.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertNotNull(shadowOf(picker).resultIntent.getStringExtra("converted_user_id"))

        // "Use a different account" again, with the account already on the device.
        val again = Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup().get()
        // A second login activity built from the same intent signs in an account already stored on
        // the device and must return the same user id.
        again.logIn("ann@example.com", "secret1")
        assertEquals(user, again.signedInUser())
    }

    @Test
    fun anEmptyEmailOrAWrongPasswordShowsItsErrorDialogOnTheForm() {
        val login = openLogin()
        // The empty email is rejected without a server call, so its dialog is already showing once
        // press returns. The wrong password needs a round trip, which is why the waitFor follows.
        login.logIn("", "secret1")
        assertEquals(app.getString(R.string.auth_error_invalid_email), dialogMessage())

        login.logIn("ann@example.com", "nope")
        waitFor { dialogMessage() == app.getString(R.string.auth_error_bad_login) }
        assertEquals(app.getString(R.string.auth_error_bad_login), dialogMessage())
        // After either error the form stays open.
        assertTrue(!login.isFinishing)
    }

    @Test
    fun twoFactorAccountRefusesAWrongCodeAndVerifiesTheSentOneAfterAskingForANewOne() {
        val login = openLogin()
        // This account answers with two-factor, which replaces the form with the code screen.
        login.logIn("sam@example.com", "secret2")
        waitFor { login.findViewById<View>(R.id.enterTwoFactorCodeEditText) != null }
        assertApart(login.window.decorView, R.id.enterTwoFactorCodeText, R.id.enterTwoFactorCodeEditText, R.id.enterTwoFactorCodeSubmitButton, R.id.enterTwoFactorCodeDidntReceive)
        // The latest message to this address is typed into the field as the code, so the message
        // text itself serves as the code.
        val first = server.lastMessageTo("sam@example.com")
        login.press(R.id.enterTwoFactorCodeDidntReceive)
        // Asking for a new code must send a different message, which the next assertion checks.
        login.press(R.id.twoFactorCodeDidntReceiveNewButton)
        val code = server.lastMessageTo("sam@example.com")
        assertTrue(code != first)
        // Back leaves the didn't-receive screen and returns to code entry.
        login.onBackPressedDispatcher.onBackPressed()
        idle()
        // The code sent before the new one is refused on the form.
        login.type(R.id.enterTwoFactorCodeEditText, first)
        login.press(R.id.enterTwoFactorCodeSubmitButton)
        waitFor { dialogMessage() != null }
        assertEquals(app.getString(R.string.auth_error_twofactor_code_code_invalid), dialogMessage())
        assertTrue(!login.isFinishing)
        login.type(R.id.enterTwoFactorCodeEditText, code)
        login.press(R.id.enterTwoFactorCodeSubmitButton)
        // The newer code succeeds, and signedInUser checks both the result and the stored account.
        login.signedInUser()
    }

    @Test
    fun captchaAccountSignsInWithTheChallengePagesToken() {
        val login = openLogin()
        login.logIn("kim@example.com", "secret3")
        // With a browser on the device, the challenge's Additional help opens its help page there.
        val browser = android.content.ComponentName("browser.example", "Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, android.content.IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        waitFor { login.findViewById<View>(R.id.recaptcha_code_additional_help) != null }
        // Once the challenge page is in the web view, no spinner covers it.
        waitFor { shadowOf(login.findViewById<WebView>(R.id.recaptcha_web_view)).lastLoadDataWithBaseURL != null }
        assertEquals(View.GONE, login.findViewById<View>(R.id.webview_progress_bar)!!.visibility)
        login.press(R.id.recaptcha_code_additional_help)
        assertEquals("https", shadowOf(login).nextStartedActivity?.data?.scheme)
        // Once the page has loaded, Refresh in the toolbar loads it again, with no failure dialog.
        val page = login.findViewById<WebView>(R.id.recaptcha_web_view)
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "dbcaptcha://loaded")
        idle()
        val shown = shadowOf(page).lastLoadDataWithBaseURL
        // The single toolbar that has a menu item with id 1 is found and that item is fired.
        // single fails if zero or several toolbars match.
        views(login.window.decorView).filterIsInstance<android.widget.Toolbar>().single { it.menu.findItem(1) != null }.menu.performIdentifierAction(1, 0)
        // Waits for either a reload or a dialog. The following assertion then rejects the dialog
        // case, so a failed refresh cannot pass silently.
        waitFor { shown !== shadowOf(page).lastLoadDataWithBaseURL || dialogMessage() != null }
        assertEquals(null, dialogMessage())
        answerCaptcha(login)
        idle()
        login.signedInUser()
    }

    /**
     * Builds three dot-separated parts: the base64url header, a base64url payload with the email
     * and name, and an empty signature. The flags give URL-safe characters with no line breaks and
     * no padding.
     */
    private fun googleIdToken(email: String, name: String): String {
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        return part("""{"alg":"none"}""") + "." + part("""{"email":"$email","name":"$name"}""") + "."
    }

    /**
     * Wraps a test GoogleSignInAccount, carrying that token, under the "googleSignInAccount" extra
     * as the answer to the Google request.
     */
    private fun account(email: String, name: String) =
        Intent().putExtra("googleSignInAccount", GoogleSignInAccount.createForTest(email, googleIdToken(email, name), email, name, null))

    /** Google's sign-in screen, which Google's route opens in the login activity, is the test: it answers with [answer]. */
    private fun LauncherRoute.googleAnswers(answer: Intent): LoginActivity {
        val login = login.get()
        // Peek does not consume the record, so the next line still gets the request.
        waitFor { shadowOf(login).peekNextStartedActivityForResult() != null }
        val request = shadowOf(login).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", request.intent.action)
        // Replies to that exact request with RESULT_OK and the given answer, then idles so the
        // activity handles it.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, answer)
        idle()
        return login
    }

    /**
     * Opens login selection on the Google option and presses its continue button.
     */
    private fun googleRoute() = LauncherRoute(R.string.login_selection_sign_in_with_google, R.id.button_continue_with_google)

    /**
     * Waits for the confirmation screen, ticks the terms by setting the checkbox state, and
     * submits.
     */
    private fun LoginActivity.agreeToTheTerms() {
        waitFor { findViewById<View>(R.id.account_confirmation_submit) != null }
        findViewById<android.widget.CheckBox>(R.id.account_confirmation_tos_checkbox)!!.isChecked = true
        press(R.id.account_confirmation_submit)
    }

    @Test
    fun googleRouteSignsUpANewIdentityAndEndsAtHome() {
        val route = googleRoute()
        route.googleAnswers(account("new@example.com", "New Person")).agreeToTheTerms()
        // Ticking the terms logs the terms checkbox's event.
        val store = AnalyticsProvider.analyticsLogger.pluginRepository()!!
        // Logging may be asynchronous, so the test polls the stored events for the checkbox event.
        waitFor { store.getAll().any { it.eventName == "auth_ui.app_signup_tos_checkbox_clicked" } }
        // end() is compared with the home activity's class name, given as a string in HOME.
        assertEquals(HOME, route.end())
    }

    @Test
    fun googleRouteAsksAnEmailAccountForItsPasswordAndTakesTheRightOneAfterAWrongOne() {
        val route = googleRoute()
        val login = route.googleAnswers(account("ann@example.com", "Ann Lee"))
        // This address already has a password account, so the Google route asks for the password
        // instead of showing the terms.
        waitFor { login.findViewById<View>(R.id.enter_password_submit) != null }
        login.type(R.id.login_password_text_view, "wrong1")
        login.press(R.id.enter_password_submit)
        waitFor { dialogMessage() != null }
        // A wrong password leaves the screen open for another try.
        assertTrue(!login.isFinishing)
        login.type(R.id.login_password_text_view, "secret1")
        login.press(R.id.enter_password_submit)
        assertEquals(HOME, route.end())
    }

    @Test
    fun googleRouteTakesAOneTapCredentialOfANewIdentityThroughTheTermsToHome() {
        val route = googleRoute()
        val credential = SignInCredential.createForTest("one@example.com", null, googleIdToken("one@example.com", "One Tap"), "One Tap", null)
        // A One Tap credential arrives under EXTRA_SIGN_IN_CREDENTIAL rather than the
        // googleSignInAccount extra and still ends at the terms.
        route.googleAnswers(Intent().putExtra(SignInClient.EXTRA_SIGN_IN_CREDENTIAL, credential)).agreeToTheTerms()
        assertEquals(HOME, route.end())
    }

    private companion object {
        const val HOME = "com.dropbox.hellosign.home.impl.view.HelloSignHomeActivity"
    }
}

/*
 * Robolectric tests that drive the launcher's sign-in screens from the app's launch intent against
 * a local API server seeded before each test. The setUp step starts the server with five accounts,
 * and tearDown stops it. The helpers build the launcher, pump the main looper, and read the
 * navigation host's current fragment, so each test can check which screen it is on. Partner
 * sign-in follows a fixed order: addDeviceAccount stores a device account, pickDeviceAccount taps
 * partner sign-in, pick drives the account picker and returns its result, and the test hands that
 * result back to the launcher with receiveResult. getUserIdFromContext shows whether a user ended
 * up stored.
 */
package com.dropbox.hellosign.auth.impl.view

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import apiserver.startServerForApp
import apiserver.stopForApp
import app.accounts.AccountsResult
import com.dropbox.app.hellosign.HelloSignAppComponent
import com.dropbox.app.hellosign.HelloSignApplication
import com.dropbox.base.http.Oauth2AccessToken
import com.dropbox.common.account_maker.interactor.RealMasterAccount
import com.dropbox.common.account_selection.view.AccountSelectionActivity
import com.dropbox.hellosign.home.impl.view.HelloSignHomeActivity
import com.dropbox.app.hellosign.R
import com.dropbox.kaiken.scoping.ViewingUserSelector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import app.session.getUserIdFromContext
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
import org.robolectric.shadows.ShadowLooper
import screens.EmailLogin
import screens.LauncherRoute
import screens.click
import screens.pressBack
import screens.texts
import screens.views
import screens.waitFor

/** The sign-in screens of the launcher, from the app's start, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInScreensTest {
    private lateinit var server: ApiServer
    /**
     * This is a getter rather than a stored value, so each read returns the application that
     * Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as HelloSignApplication

    @Before
    fun setUp() {
        // Bo and Cy have a partner account only: the e-signature side is set up by the agreement screen.
        // Hal's account is bound to HIPAA, Ina's is not set up yet.
        server = startServerForApp("""{"accounts":[{"email":"bo@example.com","password":"secret2","first_name":"Bo","last_name":"Ek","esign":false},""" +
            """{"email":"cy@example.com","password":"secret5","first_name":"Cy","esign":false},""" +
            """{"email":"hal@example.com","password":"secret3","first_name":"Hal","hipaa":true},""" +
            """{"email":"ina@example.com","password":"secret4","first_name":"Ina","incomplete":true}]}""")
        // Ann is added through the running server rather than through the JSON seed, and the email
        // sign-in tests use her account.
        server.addAccount("ann@example.com", "secret1", "Ann", "Lee")
    }

    @After
    fun tearDown() {
        // JUnit runs this after every test, whether it passed or failed, so each test starts
        // against a freshly seeded server.
        server.stopForApp()
    }

    /**
     * Building from the package's launch intent exercises the real entry route, and setup runs
     * create, start and resume. Calling it a second time builds a new activity over the same app
     * state.
     */
    private fun launch() = Robolectric.buildActivity(
        AuthActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName),
    ).setup().get().also { idle() }

    /**
     * Runs three rounds of draining the main looper, with a 50 ms sleep after each, about 150 ms
     * in all. This gives background work time to post its results back before the next assertion.
     */
    private fun idle() = repeat(3) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }

    /**
     * single() throws unless exactly one NavHostFragment exists, and last() is the current
     * destination, so it throws if nothing has been navigated to yet.
     */
    private fun AuthActivity.screen(): Fragment =
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager.fragments.last()

    private fun AuthActivity.click(text: String) {
        // The argument here is a TextView, so this call resolves to screens.click(View) and not
        // back to this String overload. It takes the first shown view whose text matches exactly
        // and throws if there is none.
        click(views(window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text == text })
        idle()
    }

    @Test
    fun onboardingIsShownOnceThenTheLauncherOpensOnLoginSelection() {
        val first = launch()
        assertTrue(first.screen() is OnboardingValueMessageFragment)
        first.click(app.getString(R.string.onboarding_education_continue))
        assertTrue(first.screen() is LoginSelectionFragment)
        // The drawable is null unless the illustration's art was actually loaded.
        assertNotNull("the illustration's art", first.requireViewById<android.widget.ImageView>(R.id.signature_digital_illustration).drawable)

        // A second launch that skips onboarding shows that the continue tap was persisted, not
        // just held by the first activity.
        assertTrue(launch().screen() is LoginSelectionFragment)
    }

    @Test
    fun emailSignInReadsTheTokenFromTheLoginPageStoresTheUserAndOpensHome() {
        val login = EmailLogin()
        assertTrue(login.launcher.screen() is HelloSignEmailLoginFragment)
        // The login page comes from the local server's base URL, so sign-in never reaches a real
        // backend.
        assertTrue(shadowOf(login.webView).lastLoadedUrl.startsWith(server.baseUrl() + "/account/mobileLogIn"))

        val home = login.signIn("ann@example.com", "secret1")
        assertEquals("com.dropbox.hellosign.home.impl.view.HelloSignHomeActivity", home.component?.className)
        // The home intent must carry the same user id that was just stored for the app.
        assertEquals(getUserIdFromContext(app), home.getStringExtra(ViewingUserSelector.BUNDLE_SKELETON_USER_ID_KEY))
        assertNotNull(getUserIdFromContext(app))
    }

    /** The app has no error of its own here: the login page answers a wrong password, and the app shows that page. */
    @Test
    fun emailSignInWithAWrongPasswordShowsThePageErrorStoresNobodyAndStaysOnTheLoginScreen() {
        val (activity, webView) = EmailLogin().let { it.launcher to it.webView }
        val page = shadowOf(webView)
        // The web view stays hidden until a page has finished loading.
        assertEquals(View.GONE, webView.visibility)

        val form = FormBody.Builder().add("email", "ann@example.com").add("password", "wrong1").build()
        // The wrong password is posted directly with redirects off, so the server's own 401 page
        // is read as it is sent, and nothing follows it elsewhere.
        val answer = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(page.lastLoadedUrl).post(form).build()).execute()
        assertEquals(401, answer.code)
        assertTrue(answer.body.string().contains("Wrong email or password."))
        // Robolectric's web view renders nothing, so the client's page-finished callback is fired
        // by hand for the loaded URL.
        page.webViewClient.onPageFinished(webView, page.lastLoadedUrl)
        idle()

        assertEquals(View.VISIBLE, webView.visibility)
        // No web message port was created for the error page.
        assertTrue(page.createdPorts.isEmpty())
        assertTrue(activity.screen() is HelloSignEmailLoginFragment)
        // A null here means no activity was started, so home was never opened.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
        assertEquals(null, getUserIdFromContext(app))
    }

    /** Partner account → the account picker lists the device account → its converted user id comes back. */
    private fun pickDeviceAccount(email: String = "bo@example.com", password: String = "secret2"): Triple<AuthActivity, Intent, Intent> {
        // The device account must exist before the picker opens, or the picker would have nothing
        // to list.
        addDeviceAccount(email, password)
        val route = LauncherRoute(R.string.login_selection_sign_in_with_partner)
        val (activity, request) = route.launcher to route.request
        // The checking screen is where the launcher waits while the picker is open.
        assertTrue(activity.screen() is DropboxAuthCheckingFragment)
        return Triple(activity, request, pick(activity, request, email))
    }

    private fun addDeviceAccount(email: String, password: String) {
        // The partner app's account, stored on the device with a token of the API stand-in.
        val http = OkHttpClient()
        // Posts a JSON body to /2/<route>, adding a bearer header only when a token is given. The
        // reply is parsed as a JSONObject, which throws if the body is not JSON.
        fun rpc(route: String, body: String, token: String? = null) = JSONObject(http.newCall(
            Request.Builder().url(server.baseUrl() + "/2/" + route).post(body.toRequestBody("application/json".toMediaType()))
                .apply { token?.let { header("Authorization", "Bearer $it") } }.build(),
        ).execute().body.string())
        val token = rpc("account/login_with_password", """{"email":"$email","password":"$password"}""").getString("oauth2_access_token")
        // The body is the JSON literal null, and the token from the login call authorises the
        // request.
        val id = rpc("users/get_current_account", "null", token).getString("account_id")
        val graph = (app.appComponent as HelloSignAppComponent.Impl).authGraph
        runBlocking { graph.masterAccounts.addAccount(RealMasterAccount(id, Oauth2AccessToken(token), email, email.substringBefore("@"), emptyMap())) }
    }

    /** The user picks [email] in the account picker that [activity] started with [request]; the picker's result. */
    private fun pick(activity: AuthActivity, request: Intent, email: String): Intent {
        // This consumes the picker's start from the started-activity queue. Without it, a later
        // nextStartedActivity would return the picker instead of what follows.
        shadowOf(activity).nextStartedActivity // the picker's start, so that the next started activity is the one that follows
        // Robolectric does not start activities on its own, so the picker is built from the
        // launcher's request intent.
        val picker = Robolectric.buildActivity(AccountSelectionActivity::class.java, request).setup().get()
        waitFor { email in texts(picker.window.decorView) }
        click(views(picker.window.decorView).filterIsInstance<TextView>().first { it.text == email })
        idle()
        picker.findViewById<View>(R.id.getStartedButton)!!.performClick()
        // The result code and intent can only be read once the picker has finished.
        waitFor { picker.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        return shadowOf(picker).resultIntent
    }

    /**
     * Native graphics makes drawing produce real pixels, which screens.paints needs.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun accountPickerConvertsTheChosenDeviceAccountAndReturnsItsUserId() {
        val (launcher, _, result) = pickDeviceAccount()
        // The check screen, waiting for the picker, shows its spinner: drawn, it paints.
        assertTrue(screens.paints(launcher.requireViewById(R.id.spinner)))
        val graph = (app.appComponent as HelloSignAppComponent.Impl).authGraph
        // The cast throws unless observing the accounts succeeded.
        val appAccounts = runBlocking { graph.appAccounts.observeAccounts().first() } as AccountsResult.Success
        // Exactly one app account must exist, and it must be the one whose id the picker returned.
        assertEquals(listOf(result.getStringExtra("converted_user_id")), appAccounts.accounts.map { it.second.userId })
    }

    @Test
    fun partnerAccountWithoutAnEsignAccountIsAskedToAgreeThenSignedInAndSentHomeAndCanBePickedAgainAfterSignOut() {
        val (activity, request, result) = pickDeviceAccount()
        // Hands the picker's result back to the launcher as if the picker had returned on its own.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result)
        waitFor { activity.screen() is HelloSignAccountCreationAgreementFragment }
        assertTrue(activity.screen() is HelloSignAccountCreationAgreementFragment)

        activity.findViewById<View>(R.id.agree_button)!!.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // Consuming the home intent here keeps it out of the way of later started-activity checks.
        val homeIntent = shadowOf(activity).nextStartedActivity
        assertEquals(HelloSignHomeActivity::class.java.name, homeIntent.component?.className)
        assertNotNull(getUserIdFromContext(app))

        // Home, avatar, settings, "Sign out": the launcher's partner sign-in lists Bo's account again.
        val home = Robolectric.buildActivity(HelloSignHomeActivity::class.java, homeIntent).setup().get()
        val avatar = home.requireViewById<View>(R.id.avatar_view)
        waitFor { avatar.isShown }
        click(avatar)
        waitFor { texts(home.window.decorView).contains("Sign out") }
        click(views(home.window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text == "Sign out" })
        waitFor { home.isFinishing }
        // Cy is stored before relaunching, so a second partner account can be picked after Bo's.
        addDeviceAccount("cy@example.com", "secret5")
        val again = launch()
        again.click(app.getString(R.string.login_selection_sign_in_with_partner))
        // The relaunched launcher starts the picker for a result, and that started intent is
        // reused to build the picker.
        val pickAgain = shadowOf(again).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(AccountSelectionActivity::class.java, pickAgain).setup().get()
        // Bo's account is listed again after sign-out.
        waitFor { texts(picker.window.decorView).contains("bo@example.com") }

        // Cy leaves the agreement with Back, which reaches login selection in one press, not the finished check.
        shadowOf(again).receiveResult(pickAgain, Activity.RESULT_OK, pick(again, pickAgain, "cy@example.com"))
        waitFor { again.screen() is HelloSignAccountCreationAgreementFragment }
        pressBack(again.window.decorView)
        waitFor { again.screen() is LoginSelectionFragment }
        // The partner sign-in's picker lists Cy's account again.
        again.click(app.getString(R.string.login_selection_sign_in_with_partner))
        // The returned intent is discarded: the call itself checks that Cy is listed and that the
        // picker finishes with RESULT_OK.
        pick(again, shadowOf(again).nextStartedActivityForResult.intent, "cy@example.com")
    }

    /** The partner account [email] is picked, and the account picker's result goes back to the checking screen. */
    private fun signInWithPartnerAccount(email: String, password: String): AuthActivity {
        val (activity, request, result) = pickDeviceAccount(email, password)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result)
        // The activity is returned without waiting, so each caller waits for the screen it
        // expects.
        return activity
    }

    @Test
    fun partnerAccountBoundToHipaaGetsTheWarningThatNamesTheAccount() {
        val activity = signInWithPartnerAccount("hal@example.com", "secret3")
        waitFor { activity.screen() is HipaaComplianceWarningFragment }
        val details = activity.requireViewById<TextView>(R.id.details_label)
        assertEquals("This account needs a HIPAA-ready plan for this app. Use it on the web instead.", details.text.toString())
        // The cast fails if the text is not spanned, and single() fails unless the text holds
        // exactly one link.
        val link = (details.text as Spanned).getSpans(0, details.text.length, URLSpan::class.java).single()
        assertEquals(app.getString(R.string.sign_url), link.url)
        // No user is stored while the warning is showing.
        assertEquals(null, getUserIdFromContext(app))
        // Back leaves the warning for login selection, not for the finished check.
        pressBack(activity.window.decorView)
        waitFor { activity.screen() is LoginSelectionFragment }
    }

    @Test
    fun partnerAccountNotSetUpGetsTheIncompleteScreenWhoseOtherAccountButtonGoesBackToLoginSelection() {
        val activity = signInWithPartnerAccount("ina@example.com", "secret4")
        waitFor { activity.screen() is HelloSignAccountIncompleteFragment }

        activity.click(app.getString(R.string.sign_in_with_another_account_button_label))
        waitFor { activity.screen() is LoginSelectionFragment }
        // Idling again and asserting once more shows that the screen stays on login selection
        // after pending work has settled.
        idle()
        assertTrue(activity.screen() is LoginSelectionFragment)
        // Leaving through the other-account button stores no user.
        assertEquals(null, getUserIdFromContext(app))
    }
}

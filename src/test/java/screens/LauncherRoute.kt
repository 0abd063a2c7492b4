package screens

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebMessage
import android.webkit.WebView
import android.widget.TextView
import com.dropbox.app.hellosign.R
import com.dropbox.common.auth.login.LoginActivity
import com.dropbox.hellosign.auth.impl.view.AuthActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Test helper: the launcher, started from the manifest's launch intent; the user taps through onboarding and [choice] on login selection. */
fun launchAt(choice: Int): ActivityController<AuthActivity> {
    val app = RuntimeEnvironment.getApplication()
    val controller = Robolectric.buildActivity(AuthActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    val launcher = controller.get()
    for (text in listOf(app.getString(R.string.onboarding_education_continue), app.getString(choice))) {
        waitFor { text in texts(launcher.window.decorView) }
        click(views(launcher.window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text == text })
    }
    return controller
}

/**
 * Test helper: the launcher's email sign-in as a user takes it: [launcher] on the login page, which the
 * app loads in [webView] from the API server stand-in.
 */
class EmailLogin {
    private val controller = launchAt(R.string.login_selection_sign_in_with_email)
    val launcher: AuthActivity = controller.get()
    val webView: WebView = launcher.window.decorView.let { screen ->
        waitFor { views(screen).any { it is WebView } }
        views(screen).filterIsInstance<WebView>().single()
    }

    /**
     * The user signs in as [email] on the login page. The test is the browser: it posts the page's form,
     * follows it to the auth page and hands that page's details to the app as the page's script does.
     * Returns the activity that the launcher then opens; the launcher, finished, is closed as the system closes it.
     */
    fun signIn(email: String, password: String): Intent {
        val page = shadowOf(webView)
        val browser = OkHttpClient.Builder().followRedirects(false).build()
        val form = FormBody.Builder().add("email", email).add("password", password).build()
        val signedIn = browser.newCall(Request.Builder().url(page.lastLoadedUrl).post(form).build()).execute()
        val authUrl = checkNotNull(signedIn.header("Location")) { "no sign-in: " + signedIn.code }
        val details = Request.Builder().url(authUrl).header("Cookie", signedIn.header("Set-Cookie")!!.substringBefore(";")).build()
        val oauthDetails = browser.newCall(details).execute().body.string().substringAfter("<pre>").substringBefore("</pre>")
        page.webViewClient.onPageFinished(webView, authUrl)
        page.createdPorts.last()[1].postMessage(WebMessage(oauthDetails))
        waitFor { shadowOf(launcher).peekNextStartedActivity() != null }
        generateSequence { shadowOf(launcher).nextStartedActivityForResult }.count() // the same start, also listed for results
        check(launcher.isFinishing)
        controller.pause().stop().destroy()
        return shadowOf(launcher).nextStartedActivity
    }
}

/**
 * Test helper: a sign-in route as a user takes it. The launcher starts from the manifest's launch
 * intent, the user taps through onboarding, [choice] on login selection and then the explainer's
 * [explainerButton] if given; the launcher then waits for the login activity it started.
 */
class LauncherRoute(choice: Int, explainerButton: Int? = null) {
    val launcher: AuthActivity = launchAt(choice).get()

    init {
        explainerButton?.let { id ->
            waitFor { launcher.findViewById<View>(id) != null }
            launcher.findViewById<View>(id)!!.performClick()
        }
        waitFor { shadowOf(launcher).peekNextStartedActivityForResult() != null }
    }

    /** What the launcher started and waits for: the login activity, or the account picker on the partner route. */
    val request = shadowOf(launcher).nextStartedActivityForResult.intent!!

    /** The login activity, started from the launcher's request. */
    val login by lazy { Robolectric.buildActivity(LoginActivity::class.java, request).setup() }

    /**
     * The result of the activity the launcher waits for goes back to it; the launcher agrees to the
     * e-signature account when it asks. Returns the activity it then opens.
     */
    fun end(activity: Activity = login.get()): String? {
        waitFor { activity.isFinishing }
        generateSequence { shadowOf(launcher).nextStartedActivity }.count() // what was started before
        shadowOf(launcher).receiveResult(request, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        var agreed = false
        waitFor {
            if (!agreed) launcher.findViewById<View>(R.id.agree_button)?.let { agreed = true; it.performClick() }
            shadowOf(launcher).peekNextStartedActivity() != null
        }
        return shadowOf(launcher).nextStartedActivity.component?.className
    }
}

/** Test helper: the captcha challenge page that [login] shows reports its token to the app, as the page's script does. */
fun answerCaptcha(login: Activity) {
    waitFor { login.findViewById<View>(R.id.recaptcha_web_view) != null }
    val page = login.findViewById<WebView>(R.id.recaptcha_web_view)
    shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "dbcaptcha://response/local-token")
}

package screens

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.dropbox.app.hellosign.R
import com.dropbox.common.auth.login.LoginActivity
import com.dropbox.hellosign.auth.impl.view.AuthActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test helper: a sign-in route as a user takes it. The launcher starts from the manifest's launch
 * intent, the user taps through onboarding, [choice] on login selection and then the explainer's
 * [explainerButton] if given; the launcher then waits for the login activity it started.
 */
class LauncherRoute(choice: Int, explainerButton: Int? = null) {
    private val app = RuntimeEnvironment.getApplication()
    val launcher: AuthActivity = Robolectric.buildActivity(
        AuthActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName),
    ).setup().get()

    init {
        waitFor { texts(launcher.window.decorView).isNotEmpty() }
        tap(app.getString(R.string.onboarding_education_continue))
        tap(app.getString(choice))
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

    private fun tap(text: String) {
        waitFor { text in texts(launcher.window.decorView) }
        click(views(launcher.window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text == text })
    }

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

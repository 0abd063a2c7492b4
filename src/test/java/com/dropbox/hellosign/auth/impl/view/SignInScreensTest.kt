package com.dropbox.hellosign.auth.impl.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dropbox.app.hellosign.HelloSignApplication
import com.dropbox.app.hellosign.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The sign-in screens of the launcher, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class SignInScreensTest {
    private val app get() = RuntimeEnvironment.getApplication() as HelloSignApplication

    private fun launch() = Robolectric.buildActivity(
        AuthActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName),
    ).setup().get().also { idle() }

    private fun idle() = repeat(3) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }

    private fun AuthActivity.screen(): Fragment =
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager.fragments.last()

    private fun AuthActivity.click(text: String) {
        var control: View? = viewsIn(window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text == text }
        while (!control!!.hasOnClickListeners()) control = control.parent as View
        control.performClick()
        idle()
    }

    private fun viewsIn(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { viewsIn(view.getChildAt(it)) } else emptyList()

    @Test
    fun onboardingIsShownOnceThenTheLauncherOpensOnLoginSelection() {
        val first = launch()
        assertTrue(first.screen() is OnboardingValueMessageFragment)
        first.click(app.getString(R.string.onboarding_education_continue))
        assertTrue(first.screen() is LoginSelectionFragment)

        assertTrue(launch().screen() is LoginSelectionFragment)
    }
}

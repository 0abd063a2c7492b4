package com.dropbox.app.hellosign

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import apiserver.signInApp
import app.auth4.AuthResult
import com.android.billingclient.api.PlayStoreStandIn
import com.android.billingclient.api.SkuDetails
import com.dropbox.common.android.feedback.view.v1.NoAuthFeedbackActivity
import com.dropbox.common.avatar.view.AvatarView
import com.dropbox.hellosign.auth.impl.view.AuthActivity
import com.dropbox.hellosign.auth.impl.view.LoginSelectionFragment
import com.dropbox.hellosign.home.impl.view.HelloSignHomeActivity
import com.dropbox.hellosign.home.impl.view.HsSettingsFragment
import com.dropbox.hellosign.iap.impl.view.HsIapUpgradeActivity
import com.dropbox.kaiken.scoping.ViewingUserSelector
import com.dropbox.kaiken.scoping.putViewingUserSelector
import com.google.android.gms.common.GoogleApiAvailability
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import screens.texts
import screens.views
import screens.waitFor

/** J22 settings, opened from home's avatar; J2 log out from settings back to login selection. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app get() = RuntimeEnvironment.getApplication() as HelloSignApplication
    private val server = ApiServer.startForApp(
        java.io.File.createTempFile("seed", ".json").apply {
            writeText("""{"accounts":[{"email":"ann@example.com","password":"secret1","first_name":"Ann","last_name":"Lee","documents_left":3}]}""")
        }.path,
    )

    @After
    fun tearDown() {
        PlayStoreStandIn.reset()
        server.stop()
        System.clearProperty(ApiServer.BASE_URL_PROPERTY)
    }

    /** Ann signs in on the stand-in (push on, the store offering the plan), opens home and taps her avatar. */
    private fun openSettings(): HelloSignHomeActivity {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE
            longVersionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE.toLong()
        })
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        PlayStoreStandIn.reset()
        PlayStoreStandIn.offerProduct(SkuDetails("""{"productId":"hellosign.essentials.1m","type":"subs","title":"Essentials",
            "description":"Essentials","price":"$9.99","price_amount_micros":9990000,"price_currency_code":"USD","subscriptionPeriod":"P1M"}"""))
        java.io.File(app.filesDir, "featuregating.json").writeText(
            """{"webServiceFeatures":{"mobile_android_hellosign_notifications":{"featureName":"mobile_android_hellosign_notifications",""" +
                """"variantName":"ON"}},"useOverrides":false,"lastTimeRefreshedMillis":${System.currentTimeMillis()}}""",
        )
        val signedIn = server.signInApp(app)
        assertTrue(signedIn.toString(), signedIn is AuthResult.Success)
        val intent = Intent().setClassName(app, HelloSignHomeActivity::class.java.name)
            .putViewingUserSelector(ViewingUserSelector.fromUserId((signedIn as AuthResult.Success).helloSignUser.userId))
        val activity = Robolectric.buildActivity(HelloSignHomeActivity::class.java, intent).setup().get()
        val avatar = activity.requireViewById<AvatarView>(com.dropbox.app.hellosign.R.id.avatar_view)
        waitFor { avatar.isShown }
        click(avatar)
        waitFor { screen(activity) is HsSettingsFragment && texts(activity.window.decorView).contains("Sign out") }
        return activity
    }

    private fun screen(activity: HelloSignHomeActivity) =
        (activity.supportFragmentManager.fragments.single() as NavHostFragment).childFragmentManager.fragments.lastOrNull()

    @Test
    fun settingsShowsThePlanWithItsPriceAndOpensUpgradeFeedbackLinksAndLicences() {
        val activity = openSettings()
        val view = activity.window.decorView
        assertTrue(texts(view).toString(), texts(view).containsAll(listOf("Ann Lee", "ann@example.com", "Free", "Report bug", "Help", "Open source")))
        clickText(view, "Compare plans")
        waitFor { texts(view).contains("Upgrade monthly for $9.99") }
        clickText(view, "Upgrade monthly for $9.99")
        assertEquals(HsIapUpgradeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        clickText(view, "Report bug")
        val feedback = shadowOf(activity).nextStartedActivity
        assertEquals(NoAuthFeedbackActivity::class.java.name to "ann@example.com", feedback.component?.className to feedback.getStringExtra("EXTRA_USER_EMAIL"))

        clickText(view, "Help")
        val help = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to app.getString(com.dropbox.app.hellosign.R.string.faq_url), help.action to help.dataString)
        clickText(view, "Open source")
        assertEquals("com.dropbox.android.common.open_source_attribution.OpenSourceAttributionActivity", shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun logOutUnregistersThePushTokenAndTheLauncherShowsLoginSelection() {
        val activity = openSettings()
        waitFor { server.notificationTokensOf("ann@example.com").isNotEmpty() }
        clickText(activity.window.decorView, "Sign out")
        waitFor { activity.isFinishing }
        assertTrue(server.notificationTokensOf("ann@example.com").isEmpty())
        assertTrue(app.appComponent.userStore.users.isEmpty())

        val next = shadowOf(activity).nextStartedActivity
        val auth = Robolectric.buildActivity(AuthActivity::class.java, next).setup().get()
        val host = auth.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        ShadowLooper.idleMainLooper()
        // This device never showed the onboarding messages (Ann was signed in directly): go past them.
        if (host.childFragmentManager.fragments.last() !is LoginSelectionFragment) {
            clickText(auth.window.decorView, app.getString(com.dropbox.app.hellosign.R.string.onboarding_education_continue))
        }
        waitFor { host.childFragmentManager.fragments.last() is LoginSelectionFragment }
        assertTrue(views(auth.window.decorView).filterIsInstance<Button>().any { it.isShown && it.text == "Sign in with email" })
    }

    private fun clickText(root: View, text: String) = click(views(root).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text })

    private fun click(view: View) {
        var target: View = view
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
        ShadowLooper.idleMainLooper()
    }
}

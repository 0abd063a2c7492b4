/*
 * Drives the settings screen end to end against an ApiServer that the companion starts once for
 * the whole class, from a seed with three accounts, one plan with one product and the
 * notifications experiment on. Each test goes through openSettings, which installs two packages,
 * launches home for one account, taps the avatar and waits until settings shows its content. The
 * tests then read the window's texts and act through clickText and drag, which idle the main
 * looper after each step so the next check sees its effects. Intents that a tap starts are taken
 * from the shadow activity's queue in the order the taps happen. The seed string is kept in the
 * companion so that storeBack can write it back into the PlayStoreStandIn catalog property after
 * any test that changes it.
 */
package com.dropbox.app.hellosign

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.ScrollView
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import apiserver.launchHome
import apiserver.seedFile
import apiserver.stopForApp
import com.android.billingclient.api.PlayStoreStandIn
import com.dropbox.android.common.open_source_attribution.OpenSourceAttributionActivity
import com.dropbox.common.android.feedback.view.v1.NoAuthFeedbackActivity
import com.dropbox.common.avatar.view.AvatarView
import com.dropbox.hellosign.auth.impl.view.AuthActivity
import com.dropbox.hellosign.auth.impl.view.LoginSelectionFragment
import com.dropbox.hellosign.home.impl.view.HelloSignHomeActivity
import com.dropbox.hellosign.home.impl.view.HsSettingsFragment
import com.dropbox.hellosign.iap.impl.view.HsIapUpgradeActivity
import com.google.android.gms.common.GoogleApiAvailability
import org.json.JSONArray
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import screens.click
import screens.texts
import screens.views
import screens.waitFor

/** J22 settings, opened from home's avatar; J2 log out from settings back to login selection. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Read again on every access; the cast is needed to reach appComponent.
     */
    private val app get() = RuntimeEnvironment.getApplication() as HelloSignApplication

    /**
     * Runs after each test, even one that fails, so a test that clears the catalog property (the
     * log-out test) cannot leave later tests in this class without a catalog.
     */
    @After
    fun storeBack() {
        System.setProperty(PlayStoreStandIn.CATALOG_PROPERTY, seed)
    }

    /** The user with [email] signs in (push on), the launcher opens home, and the user taps the avatar. */
    private fun openSettings(email: String = "ann@example.com"): HelloSignHomeActivity {
        // Both packages go into the shadow package manager before home starts. Play services is
        // registered at the version-code constant that GoogleApiAvailability carries, so an
        // availability check against that constant finds a matching version; com.android.vending
        // is registered by name only.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE
            longVersionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE.toLong()
        })
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        val activity = server.launchHome(app, email).get()
        val avatar = activity.requireViewById<AvatarView>(com.dropbox.app.hellosign.R.id.avatar_view)
        // A height above zero means the avatar has been laid out; before that, a tap has nothing
        // to land on.
        waitFor { avatar.isShown && avatar.height > 0 }
        click(avatar)
        // Both conditions are required: the text check keeps the wait going until the settings
        // content is in the view tree, not just until the fragment is on top.
        waitFor { screen(activity) is HsSettingsFragment && texts(activity.window.decorView).contains("Sign out") }
        return activity
    }

    /**
     * single() requires home's fragment manager to hold exactly one fragment, the NavHostFragment,
     * and throws otherwise. The last child fragment is the current destination, or null while
     * there is none.
     */
    private fun screen(activity: HelloSignHomeActivity) =
        (activity.supportFragmentManager.fragments.single() as NavHostFragment).childFragmentManager.fragments.lastOrNull()

    @Test
    fun settingsShowsThePlanWithItsPriceAndOpensUpgradeFeedbackLinksAndLicences() {
        val activity = openSettings()
        val view = activity.window.decorView
        // The full text list is the failure message, so a miss shows what was actually on screen.
        assertTrue(texts(view).toString(), texts(view).containsAll(listOf("Ann Lee", "ann@example.com", "Free", "Report bug", "Help", "Open source")))
        // The light theme's avatar: light initials on a deep colour of the light palette.
        assertEquals(0xFFF7F5F2.toInt(), views(view).filterIsInstance<TextView>().single { it.text.toString() == "AL" }.currentTextColor)
        // The offer text carries the seed product's price string; its row appears only after
        // Compare plans is tapped.
        clickText(view, "Compare plans")
        waitFor { texts(view).contains("Upgrade monthly for $9.99") }
        clickText(view, "Upgrade monthly for $9.99")
        // nextStartedActivity removes the intent it returns, so each later read sees only the
        // intent from the tap that follows.
        assertEquals(HsIapUpgradeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        clickText(view, "Report bug")
        // Report bug passes the signed-in email along as EXTRA_USER_EMAIL.
        val feedback = shadowOf(activity).nextStartedActivity
        assertEquals(NoAuthFeedbackActivity::class.java.name to "ann@example.com", feedback.component?.className to feedback.getStringExtra("EXTRA_USER_EMAIL"))

        clickText(view, "Help")
        val help = shadowOf(activity).nextStartedActivity
        // Help starts an ACTION_VIEW whose data is the faq_url string resource.
        assertEquals(Intent.ACTION_VIEW to app.getString(com.dropbox.app.hellosign.R.string.faq_url), help.action to help.dataString)
        clickText(view, "Open source")
        // J32: the licences screen lists the shipped licences; a row opens its project's page.
        val licences = Robolectric.buildActivity(OpenSourceAttributionActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val list = licences.findViewById<RecyclerView>(resources.R.id.openSourceAttributionRecycler)!!
        waitFor { list.childCount > 0 }
        // The expected row count and the first row come from the shipped asset, so the check
        // follows the asset's contents instead of a fixed count.
        val shipped = JSONArray(licences.assets.open("open_source_licenses.json").bufferedReader().readText())
        assertEquals(shipped.length(), list.childCount)
        val first = shipped.getJSONObject(0)
        val row = list.getChildAt(0)
        // A row title is the project and its version joined by one space.
        assertEquals(first.getString("project") + " " + first.getString("version"), row.findViewById<TextView>(resources.R.id.libraryName)!!.text.toString())
        row.performClick()
        assertEquals(first.getString("url"), shadowOf(licences).nextStartedActivity.data.toString())
    }

    @Test
    fun paidUserSeesThePlanCardWithItsFeatures() {
        // Pat is the only seed account marked paid, so only Pat's settings show the plan card with
        // the plan's features and Manage.
        val view = openSettings("pat@example.com").window.decorView
        assertTrue(texts(view).toString(), texts(view).containsAll(listOf("Essentials", "Your plan", "Unlimited signature requests",
            "Five reusable templates", "Template links", "Select integrations", "Encrypted file storage", "Manage")))
    }

    /** With a store that offers nothing (no price to show), settings still shows its content and signs out. */
    @Test
    fun logOutUnregistersThePushTokenAndTheLauncherShowsLoginSelection() {
        // Cleared before the app signs in, so the store has no products for this test; storeBack
        // puts the value back afterwards.
        System.clearProperty(PlayStoreStandIn.CATALOG_PROPERTY)
        val activity = openSettings("bea@example.com")
        // The token must first be registered for the later emptiness check to show that sign-out
        // unregistered it.
        waitFor { server.notificationTokensOf("bea@example.com").isNotEmpty() }
        // Sign out ends the list: Bea drags the list up until it is on screen, then taps it.
        val signOut = views(activity.window.decorView).filterIsInstance<TextView>().single { it.text.toString() == "Sign out" }
        // The nearest ScrollView above the Sign out text is the list that drag scrolls; first()
        // throws if there is none.
        val list = generateSequence(signOut.parent) { it.parent }.filterIsInstance<ScrollView>().first()
        // True only when the whole text is visible: the visible rect must exist, match the view's
        // full height and be non-zero, so a view clipped at the bottom edge still counts as off
        // screen.
        fun onScreen() = android.graphics.Rect().let { signOut.getGlobalVisibleRect(it) && it.height() == signOut.height && it.height() > 0 }
        // The text starts off screen, so it is the drags that bring it into view.
        assertTrue(!onScreen())
        // At most ten drags; once the text is on screen, the remaining turns do nothing.
        repeat(10) { if (!onScreen()) drag(list) }
        assertTrue(onScreen())
        // Solid text, at 3:1 or more on the white card.
        assertTrue(signOut.currentTextColor.let { android.graphics.Color.alpha(it) == 255 && 1.05f / (android.graphics.Color.luminance(it) + 0.05f) >= 3f })
        click(signOut)
        // Home finishing marks the end of sign-out; only after it are the server's token list and
        // the user store checked.
        waitFor { activity.isFinishing }
        assertTrue(server.notificationTokensOf("bea@example.com").isEmpty())
        assertTrue(app.appComponent.userStore.users.isEmpty())

        // AuthActivity is built from the intent that home started on sign-out.
        val next = shadowOf(activity).nextStartedActivity
        val auth = Robolectric.buildActivity(AuthActivity::class.java, next).setup().get()
        val host = auth.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        ShadowLooper.idleMainLooper()
        // This device never showed the onboarding messages (Ann was signed in directly): go past them.
        if (host.childFragmentManager.fragments.last() !is LoginSelectionFragment) {
            clickText(auth.window.decorView, app.getString(com.dropbox.app.hellosign.R.string.onboarding_education_continue))
        }
        waitFor { host.childFragmentManager.fragments.last() is LoginSelectionFragment }
        // Login selection is confirmed by a shown button with the exact text Sign in with email.
        assertTrue(views(auth.window.decorView).filterIsInstance<Button>().any { it.isShown && it.text == "Sign in with email" })
    }

    /**
     * Shared by every test in the class; created in startServer before any test runs.
     */
    companion object {
        /**
         * The API stand-in, up before each test's app start, when the app fetches its gates: push notifications are on.
         * Ann and Bea are free, Pat is paid; the store's plan and its product with the Play price.
         */
        private lateinit var server: ApiServer
        private lateinit var seed: String

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // extra is appended as-is after documents_left, so it must begin with a comma, as
            // Pat's ,"paid":true does.
            fun account(email: String, name: String, extra: String = "") =
                """{"email":"$email","password":"secret1","first_name":"$name","last_name":"Lee","documents_left":3$extra}"""
            // The seed pairs the display price with its micros amount: $9.99 is 9.99 × 1,000,000 =
            // 9990000 millionths of a dollar. The returned string is used both to start the server
            // and as the catalog property value.
            seed = seedFile("""{"accounts":[${account("ann@example.com", "Ann")},${account("bea@example.com", "Bea")},""" +
                """${account("pat@example.com", "Pat", ""","paid":true""")}],""" +
                """"plans":[{"dropbox_plan_name":"Essentials","products":[{"mobile_product_id":"hellosign.essentials.1m",""" +
                """"price":"$9.99","price_amount_micros":9990000,"price_currency_code":"USD"}]}],""" +
                """"experiments":{"mobile_android_hellosign_notifications":"ON"}}""")
            server = ApiServer.startForApp(seed)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Clearing the property at class end keeps the catalog from reaching test classes that
            // run after this one.
            server.stopForApp()
            System.clearProperty(PlayStoreStandIn.CATALOG_PROPERTY)
        }
    }

    /**
     * Matches the first shown TextView whose text is exactly the given string, and throws if there
     * is none. The idle runs the work the click posted before the caller checks anything.
     */
    private fun clickText(root: View, text: String) {
        click(views(root).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text })
        ShadowLooper.idleMainLooper()
    }

    private fun drag(view: View) {
        // The 11 points share x = 10 and move y from 3/4 of the view's height to 1/4: i = 0 gives
        // height × 3/4, i = 5 gives height × 2/4, and i = 10 gives height × (3 − 2)/4. The finger
        // rises half the view's height, which scrolls the content up.
        screens.touch(view, *Array(11) { 10f to view.height * (3 - it / 5f) / 4 })
        ShadowLooper.idleMainLooper()
    }
}

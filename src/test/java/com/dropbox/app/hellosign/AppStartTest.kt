package com.dropbox.app.hellosign

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import apiserver.launchHome
import apiserver.signInApp
import apiserver.stopForApp
import app.cache2.FileCache
import app.config.ConfigProvider
import app.device.DeviceIdentifierStore
import app.features.FeatureDataCache
import app.features.gating.FeatureGatingRepositoryData
import app.resource.GsonHolder
import app.session.AppComponent
import app.session.RealSkeletonUser
import app.session.UserComponent
import app.session.findComponentFromContext
import app.session.getUserIdFromContext
import com.bugsnag.android.Bugsnag
import com.dropbox.base.http.Oauth2AccessToken
import com.dropbox.hellosign.auth.impl.view.AuthActivity
import com.dropbox.hellosign.auth.impl.view.LoginSelectionFragment
import com.dropbox.hellosign.auth.impl.view.OnboardingValueMessageFragment
import com.dropbox.hellosign.home.impl.view.HelloSignHomeActivity
import com.dropbox.hellosign.iap.impl.view.HsIapUpgradeActivity
import com.google.firebase.FirebaseApp
import hellosign.auth.HsUserInitializer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import screens.click
import screens.views
import screens.waitFor

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app get() = RuntimeEnvironment.getApplication() as HelloSignApplication

    @Test
    fun appStartsFromManifestWithNobodySignedIn() {
        assertSame(app.appComponent, findComponentFromContext(app, AppComponent::class.java, null, false))
        assertNull(getUserIdFromContext(app))
        // The startup tasks have run: crash reporting started with the manifest's key, and the
        // time-change monitor listens for clock changes.
        assertEquals("placeholder-api-key", Bugsnag.getClient().configuration.apiKey)
        assertEquals(1, shadowOf(app).getReceiversForIntent(Intent(Intent.ACTION_TIME_CHANGED)).size)
        // The gates' update ran: with no experiment service to answer, its failure reached the log.
        waitFor { ShadowLog.getLogsForTag("TalreRelLogger").any { it.msg == "Feature gate update failed" } }
        assertEquals(ConfigProvider.config.firebaseEnvironment.projectId, FirebaseApp.getInstance().options.projectId)
    }

    /** While the cache holds nothing (a first run, or a file that no longer reads) a read gets empty gates, not a wait; gates fetched then are saved and read. */
    @Test
    fun gatesFetchedOverAnEmptyCacheAreKept() {
        val gates = FileCache<FeatureGatingRepositoryData>(File(app.filesDir, "gates.json"), Schedulers.trampoline(), Schedulers.trampoline(), GsonHolder.gson)
        val cache = FeatureDataCache(gates, Schedulers.trampoline())
        assertEquals(listOf(FeatureGatingRepositoryData(null, null, null, null)), cache.observeData().test().values())
        cache.fetchAndStore { it.copy(lastTimeRefreshedMillis = 5L) }.blockingAwait()
        assertEquals(5L, cache.observeData().test().values().firstOrNull()?.lastTimeRefreshedMillis)
    }

    @Test
    fun eachSignedInUserGetsItsOwnComponentUntilSignedOut() {
        val store = app.appComponent.userStore
        // The start's re-apply of the stored user (none) writes the store on another thread under the
        // store's lock: held here, that write lands before these steps or after them, never between.
        synchronized(store) {
            store.setUsers(setOf(RealSkeletonUser("42", Oauth2AccessToken("token"))))

            assertEquals("42", getUserIdFromContext(app))
            assertEquals("42", findComponentFromContext(app, UserComponent::class.java, "42", false).user.userId)

            store.setUsers(emptySet())
            assertNull(getUserIdFromContext(app))
            assertNull(app.appComponent.userComponentManager.getUserComponent("42"))
        }
    }

    @Test
    fun launcherShowsOnboardingThenLoginSelectionWhenNobodyIsSignedIn() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(AuthActivity::class.java, launch).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        fun screen() = host.childFragmentManager.fragments.last()
        ShadowLooper.idleMainLooper()

        // A first start shows the onboarding messages; their continue control leads to login selection.
        assertTrue(screen() is OnboardingValueMessageFragment)
        var control: View? = views(activity.window.decorView).filterIsInstance<TextView>()
            .single { it.text == app.getString(R.string.onboarding_education_continue) }
        while (!control!!.hasOnClickListeners()) control = control.parent as View
        control.performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(screen() is LoginSelectionFragment)
        val buttons = views(activity.window.decorView).filterIsInstance<Button>().filter { it.isShown }
        println("Login selection buttons: " + buttons.map { it.text })
        assertTrue(buttons.isNotEmpty() && buttons.all { it.text.isNotBlank() })
    }

    @Test
    fun launcherOpensHomeOnEveryRestartWithASignedInUser() {
        val server = ApiServer.startForApp(null)
        try {
            server.addAccount("ann@example.com", "secret1", "Ann", "Lee")
            server.signInApp(app)
            // A restart: the user store starts empty, and the startup task takes the user the account repository keeps.
            val store = app.appComponent.userStore
            val signedIn = store.users
            store.setUsers(emptySet())
            app.appComponent.startupTasks.filterIsInstance<HsUserInitializer>().single().run()
            assertEquals(signedIn, store.users)
            repeat(5) {
                val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
                val activity = Robolectric.buildActivity(AuthActivity::class.java, launch).setup().get()
                waitFor { shadowOf(activity).peekNextStartedActivity() != null }
                assertEquals(HelloSignHomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
            }
        } finally {
            server.stopForApp()
        }
    }

    @Test
    fun storeRequestsSendTheDeviceIdThatTheStartSet() {
        val server = ApiServer.startForApp(null)
        try {
            server.addAccount("ann@example.com", "secret1", "Ann", "Lee")
            // Home's banner opens the upgrade screen, which asks the store for its plans.
            val home = server.launchHome(app).get()
            val banner = { views(home.window.decorView).firstOrNull { it is TextView && it.isShown && it.text == "Upgrade" } }
            waitFor { banner() != null }
            click(banner()!!)
            Robolectric.buildActivity(HsIapUpgradeActivity::class.java, shadowOf(home).nextStartedActivity).setup()
            waitFor { server.plansClients().isNotEmpty() }
            assertEquals(DeviceIdentifierStore(app).getIdentifiers().id, server.plansClients().single().get("device_id").asString)
        } finally {
            server.stopForApp()
        }
    }
}

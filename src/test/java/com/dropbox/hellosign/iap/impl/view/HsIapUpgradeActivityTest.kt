package com.dropbox.hellosign.iap.impl.view

import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import apiserver.ApiServer
import apiserver.launchHome
import apiserver.startServerForApp
import apiserver.stopForApp
import com.android.billingclient.api.PlayStoreStandIn
import com.android.billingclient.api.Purchase
import com.dropbox.app.hellosign.HelloSignApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import screens.click
import screens.texts
import screens.views

/**
 * The upgrade screen (J28), opened from home's banner: the plan's price comes from the API
 * stand-in's plans and the Play Billing stand-in's product, and buying confirms the purchase token
 * with the API's upgrade route.
 */
@RunWith(RobolectricTestRunner::class)
class HsIapUpgradeActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as HelloSignApplication
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        // The seed holds Ann and the store's catalogue: the plan and its product with the store's price.
        server = startServerForApp(SEED)
        // The device has the Play Store.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        PlayStoreStandIn.reset()
    }

    @After
    fun stop() {
        PlayStoreStandIn.reset()
        server.stopForApp()
    }

    @Test
    fun upgradeScreenShowsTheSeededPlanWithItsPriceAndThePurchaseComesBackUnpaid() {
        val screen = openUpgradeScreen()

        val texts = waitFor { texts(screen).takeIf { "Upgrade" in it } }
        // The plan's features show above its price.
        assertTrue(texts.toString(), texts.containsAll(listOf("Essentials", "Template links", "Upgrade monthly for $9.99")))
        // The store's purchase opens; with no purchase made it comes back unpaid, to the upgrade button.
        tap(screen, "Upgrade")
        waitFor { PlayStoreStandIn.openedPurchases().takeIf { it == listOf(SKU) } }
        waitFor { texts(screen).takeIf { "Upgrade" in it } }
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        assertFalse(server.isPaid(EMAIL))
    }

    @Test
    fun purchaseEndsInFailureUntilTheServerAcceptsItsTokenThenInSuccess() {
        // Play completes the purchase, but its token was never issued to the store's server.
        PlayStoreStandIn.completeNextPurchase(purchase("token-1"))
        val screen = openUpgradeScreen()
        tap(screen, "Upgrade")
        val failure = waitForDialog("Upgrade failed")
        assertEquals(listOf("Upgrade failed", "Your upgrade could not be completed. Try again.", "Cancel", "Try again"), texts(failure))
        assertFalse(server.isPaid(EMAIL))

        // Once the server accepts the token, trying again confirms the subscription Play already holds.
        ApiServer.acceptPurchaseToken("token-1", SKU)
        tap(failure, "Try again")
        // Try again leaves the failure dialog for the confirmation step, whose button the user can then reach.
        waitFor { ShadowDialog.getShownDialogs().none { it.isShowing }.takeIf { it } }
        tap(screen, "Confirm upgrade")
        val success = waitForDialog("Upgrade complete")
        assertEquals(listOf("Upgrade complete", "Your plan is now Essentials.", "Done"), texts(success))
        assertTrue(server.isPaid(EMAIL))
    }

    /** Ann signs in on the stand-in, the launcher opens home, and home's banner opens the upgrade screen. */
    private fun openUpgradeScreen(): View {
        val home = server.launchHome(app, EMAIL).get()
        tap(home.window.decorView, "Upgrade")
        val upgrade = shadowOf(home).nextStartedActivity
        return Robolectric.buildActivity(HsIapUpgradeActivity::class.java, upgrade).setup().get().window.decorView
    }

    private fun tap(view: View, text: String) = click(waitFor { views(view).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text == text } })

    private fun waitForDialog(title: String): View =
        waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && title in texts(it.window!!.decorView) }?.window?.decorView }

    private fun purchase(token: String) = Purchase(
        """{"productId":"$SKU","purchaseToken":"$token","packageName":"${app.packageName}","purchaseTime":1,"purchaseState":1}""",
        "signature",
    )

    /** Runs the main looper while the app's IO work and the servers answer. */
    private fun <T : Any> waitFor(value: () -> T?): T {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private companion object {
        const val SKU = "hellosign.essentials.1m"
        const val EMAIL = "ann@example.com"
        const val SEED = """{"accounts":[{"email":"$EMAIL","password":"secret1","first_name":"Ann","last_name":"Lee"}],
            "plans":[{"dropbox_plan_name":"Essentials","benefits":["Unlimited signature requests"],"products":[{"mobile_product_id":"$SKU",
            "duration":"1_MONTH","price":"$9.99","price_amount_micros":9990000,"price_currency_code":"USD"}]}]}"""
    }
}

package com.dropbox.hellosign.templates.impl.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import apiserver.ApiServer
import apiserver.signInApp
import apiserver.signInTokens
import app.auth4.AuthResult
import app.resources5.ViewIds
import com.dropbox.app.hellosign.R.id as ResIds
import com.dropbox.app.hellosign.HelloSignApplication
import com.dropbox.hellosign.home.impl.view.HelloSignHomeActivity
import com.dropbox.kaiken.scoping.ViewingUserSelector
import com.dropbox.kaiken.scoping.putViewingUserSelector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import screens.texts
import screens.views
import screens.waitFor

/** J26: a paid user picks a template on the API stand-in, fills its signer, CC and merge field and sends; home lists the request. An unpaid user gets the empty-templates (upgrade) screen. */
@RunWith(RobolectricTestRunner::class)
class CreationFromTemplatesTest {
    private val app get() = RuntimeEnvironment.getApplication() as HelloSignApplication
    private val server = ApiServer.startForApp(
        java.io.File.createTempFile("seed", ".json").apply {
            writeText(
                """{"accounts":[{"email":"ann@example.com","password":"secret1","first_name":"Ann","last_name":"Lee","paid":true},
                  {"email":"bob@example.com","password":"secret2","first_name":"Bob","last_name":"Roe"}],
                "templates":[{"owner":"ann@example.com","title":"Lease agreement","message":"Please sign","signer_roles":["Tenant"],
                  "cc_roles":["Agent"],"merge_fields":["Address"]},
                  {"owner":"ann@example.com","title":"NDA","signer_roles":["Partner"]},
                  {"owner":"bob@example.com","title":"Bob's form","signer_roles":["Client"]}]}""",
            )
        }.path,
    )

    private lateinit var userId: String

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ApiServer.BASE_URL_PROPERTY)
    }

    /** Signs [email] in through the app's own sign-in service and opens the template flow as home's template action does. */
    private fun openTemplates(email: String, password: String): HelloSignCreationFromTemplatesActivity {
        java.io.File(app.filesDir, "featuregating.json").writeText(
            "{\"webServiceFeatures\":{},\"useOverrides\":false,\"lastTimeRefreshedMillis\":${System.currentTimeMillis()}}",
        )
        val signedIn = server.signInApp(app, server.signInTokens(email, password))
        assertTrue(signedIn.toString(), signedIn is AuthResult.Success)
        userId = (signedIn as AuthResult.Success).helloSignUser.userId
        val intent = HelloSignCreationFromTemplatesActivity.createIntent(app, ViewingUserSelector.fromUserId(userId))
        return Robolectric.buildActivity(HelloSignCreationFromTemplatesActivity::class.java, intent).setup().get()
    }

    @Test
    fun paidUserSendsFromATemplateAndHomeShowsIt() {
        val activity = openTemplates("ann@example.com", "secret1")
        val screen = activity.window.decorView
        val nav = Navigation.findNavController(activity, ViewIds.nav_host_fragment)
        pick(activity, "Lease agreement")
        // One row a signer role: the tenant's name and email, then on to the template's CC.
        waitFor { texts(screen).contains("Tenant") }
        type(screen, ResIds.name_edit_text, "Carl Tenant")
        type(screen, ResIds.email_edit_text, "carl@example.com")
        next(screen, ResIds.signers_next_button)
        waitFor { nav.currentDestination?.id == ViewIds.ccFragment && texts(screen).contains("Agent") }
        type(screen, ResIds.email_edit_text, "dana@example.com")
        next(screen, ResIds.cc_next_button)
        waitFor { nav.currentDestination?.id == ViewIds.mergeFieldsFragment }
        type(screen, ResIds.field_edit_text, "1 Main St")
        next(screen, ResIds.merge_fields_next_button)
        // The review shows the template's title, its signer, CC and filled field; send goes to the API.
        waitFor { nav.currentDestination?.id == ViewIds.reviewAndSendSignatureFragment && texts(screen).contains("carl@example.com") }
        assertTrue(texts(screen).containsAll(listOf("dana@example.com", "1 Main St")))
        // A request needs a title: with none, send is off.
        type(screen, ResIds.title_edit_text, "")
        assertFalse(views(screen).first { it.id == ResIds.send_button }.isEnabled)
        type(screen, ResIds.title_edit_text, "Lease agreement")
        next(screen, ResIds.send_button)
        waitFor { nav.currentDestination?.id == ViewIds.signatureSentFragment }
        next(screen, ResIds.done_button)
        waitFor { activity.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).resultCode)

        // Home lists the sent request.
        val home = Robolectric.buildActivity(
            HelloSignHomeActivity::class.java,
            Intent().setClassName(app, HelloSignHomeActivity::class.java.name).putViewingUserSelector(ViewingUserSelector.fromUserId(userId)),
        ).setup().get()
        waitFor { texts(home.window.decorView).contains("Lease agreement") }
    }

    @Test
    fun templateWithoutCcOrMergeFieldsGoesFromSignersToReview() {
        val activity = openTemplates("ann@example.com", "secret1")
        val screen = activity.window.decorView
        pick(activity, "NDA")
        type(screen, ResIds.name_edit_text, "Carl Partner")
        type(screen, ResIds.email_edit_text, "carl@example.com")
        next(screen, ResIds.signers_next_button)
        val nav = Navigation.findNavController(activity, ViewIds.nav_host_fragment)
        waitFor { nav.currentDestination?.id == ViewIds.reviewAndSendSignatureFragment }
        assertTrue(texts(screen).contains("carl@example.com"))
    }

    @Test
    fun unpaidUserSeesTheEmptyScreenAndItsUpgradeRoute() {
        // Templates need a paid plan: Bob's own template is not offered, the flow moves to the empty screen.
        val unpaid = openTemplates("bob@example.com", "secret2")
        val screen = unpaid.window.decorView
        waitFor { Navigation.findNavController(unpaid, ViewIds.nav_host_fragment).currentDestination?.id == ViewIds.hsEmptyTemplateFragment }
        assertTrue(!texts(screen).contains("Bob's form"))
        // Its upgrade button opens the upgrade screen.
        waitFor { texts(screen).contains("Upgrade") }
        val upgrade = views(screen).filterIsInstance<TextView>().first { it.isShown && it.text == "Upgrade" }
        generateSequence(upgrade as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertEquals(
            "com.dropbox.hellosign.iap.impl.view.HsIapUpgradeActivity",
            org.robolectric.Shadows.shadowOf(unpaid).nextStartedActivity.component?.className,
        )
    }

    /** Taps [title] in the template list and waits for its signers; the paged list may bind its rows again while it loads. */
    private fun pick(activity: HelloSignCreationFromTemplatesActivity, title: String) {
        val screen = activity.window.decorView
        val nav = Navigation.findNavController(activity, ViewIds.nav_host_fragment)
        waitFor { texts(screen).contains(title) }
        waitFor {
            val item = views(screen).filterIsInstance<TextView>().first { it.text == title }
            generateSequence(item as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            ShadowLooper.idleMainLooper()
            nav.currentDestination?.id == ViewIds.addSignersFragment
        }
    }

    private fun type(screen: View, id: Int, text: String) {
        waitFor { views(screen).any { it.id == id && it.isShown } }
        (views(screen).first { it.id == id && it.isShown } as TextView).text = text
        ShadowLooper.idleMainLooper()
    }

    private fun next(screen: View, id: Int) {
        waitFor { views(screen).any { it.id == id && it.isShown && it.isEnabled } }
        views(screen).first { it.id == id && it.isShown }.performClick()
        ShadowLooper.idleMainLooper()
    }
}

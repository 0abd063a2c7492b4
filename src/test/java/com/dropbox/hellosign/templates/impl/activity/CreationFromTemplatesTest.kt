package com.dropbox.hellosign.templates.impl.activity

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingSource
import apiserver.launchHome
import apiserver.signInTokens
import apiserver.startServerForApp
import apiserver.stopForApp
import app.api.SignatureRequestService
import app.coroutines.DefaultDispatcherSet
import app.model.CCModel
import app.model.TemplateListModel
import app.model.TemplateModel
import app.resources5.ViewIds
import app.signature.ui2.CcEmailAdapter
import com.dropbox.app.hellosign.R.id as ResIds
import com.dropbox.app.hellosign.HelloSignApplication
import com.dropbox.hellosign.home.impl.view.HelloSignHomeActivity
import com.dropbox.hellosign.iap.impl.view.HsIapUpgradeActivity
import com.dropbox.hellosign.templates.impl.view.HsEmptyTemplateFragment
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import screens.assertApart
import screens.click
import screens.texts
import screens.views
import screens.waitFor
import sign.repository.impl.TemplatePagingSource

/** J26: a paid user picks a template on the API stand-in, fills its signer, CC and merge field and sends; home lists the request. An unpaid user gets the empty-templates (upgrade) screen. */
@RunWith(RobolectricTestRunner::class)
class CreationFromTemplatesTest {
    private val app get() = RuntimeEnvironment.getApplication() as HelloSignApplication
    private val server = startServerForApp(
        """{"accounts":[{"email":"ann@example.com","password":"secret1","first_name":"Ann","last_name":"Lee","paid":true},
          {"email":"bob@example.com","password":"secret2","first_name":"Bob","last_name":"Roe"},
          {"email":"cara@example.com","password":"secret3","first_name":"Cara","last_name":"Doe","paid":true}],
        "templates":[{"owner":"ann@example.com","title":"Lease agreement","message":"Please sign","signer_roles":["Tenant"],
          "cc_roles":["Agent"],"merge_fields":["Address"]},
          {"owner":"ann@example.com","title":"NDA","signer_roles":["Partner"]},
          {"owner":"bob@example.com","title":"Bob's form","signer_roles":["Client"]},""" +
            // More templates than the list's first page (60) holds.
            (1..63).joinToString(",", postfix = "]}") { """{"owner":"cara@example.com","title":"Form $it","signer_roles":["Client"]}""" },
    )

    private lateinit var homeIntent: Intent
    private lateinit var token: String

    @After
    fun tearDown() {
        server.stopForApp()
    }

    /** Signs [email] in on the launcher's email route; the launcher opens home, whose create button's "Use template" opens the templates. */
    private fun openTemplates(email: String, password: String): HelloSignCreationFromTemplatesActivity {
        token = server.signInTokens(email, password).getString("access_token")
        val home = server.launchHome(app, email, password).get()
        homeIntent = home.intent
        waitFor { views(home.window.decorView).any { it.id == ResIds.fab && it.isShown } }
        views(home.window.decorView).single { it.id == ResIds.fab }.performClick()
        click(views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().single { it.text == "Use template" })
        waitFor { org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity() != null }
        val intent = org.robolectric.Shadows.shadowOf(home).nextStartedActivity
        return Robolectric.buildActivity(HelloSignCreationFromTemplatesActivity::class.java, intent).setup().get()
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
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
        // The signer's avatar shows the initials of the name.
        assertTrue(texts(screen).contains("CT"))
        // The CC's avatar is a filled circle: its colour reaches from the middle most of the way to its edge.
        val avatar = views(screen).first { it.id == ResIds.avatar_view && it.isShown }
        val drawn = screens.drawn(avatar)
        assertTrue(drawn.getPixel(avatar.width / 5, avatar.height / 2).let { android.graphics.Color.alpha(it) == 255 && it != android.graphics.Color.WHITE })
        assertApart(screen, ResIds.title_edit_text, ResIds.message_edit_text, ResIds.send_button)
        // A request needs a title: with none, send is off.
        type(screen, ResIds.title_edit_text, "")
        assertFalse(views(screen).first { it.id == ResIds.send_button }.isEnabled)
        type(screen, ResIds.title_edit_text, "Lease for Carl")
        next(screen, ResIds.send_button)
        waitFor { nav.currentDestination?.id == ViewIds.signatureSentFragment }
        next(screen, ResIds.done_button)
        waitFor { activity.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).resultCode)

        // Home lists the sent request under the title typed on the review.
        val home = Robolectric.buildActivity(HelloSignHomeActivity::class.java, homeIntent).setup().get()
        waitFor { texts(home.window.decorView).contains("Lease for Carl") }
        // The server holds the merge value sent with the template.
        val request = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/mobile/signature_request/list").header("Authorization", "Bearer $token").build())
            .execute().use { JSONObject(it.body.string()) }.getJSONArray("signature_requests").getJSONObject(0)
        val field = request.getJSONArray("custom_fields").getJSONObject(0)
        assertEquals("Address: 1 Main St", field.getString("name") + ": " + field.getString("value"))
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
        // The empty screen's own upgrade button (the documents-left banner is hidden here) opens the upgrade screen.
        val empty = (unpaid.supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.single { it is HsEmptyTemplateFragment }.requireView()
        waitFor { texts(empty).contains("Upgrade") }
        assertFalse(views(screen).single { it.id == ResIds.hs_requests_left_basic_banner_compose_view }.isShown)
        click(views(empty).filterIsInstance<TextView>().single { it.text == "Upgrade" })
        val upgrade = org.robolectric.Shadows.shadowOf(unpaid).nextStartedActivity
        assertEquals(HsIapUpgradeActivity::class.java.name, upgrade.component?.className)
        val upgradeScreen = Robolectric.buildActivity(HsIapUpgradeActivity::class.java, upgrade).setup().get().window.decorView
        waitFor { texts(upgradeScreen).contains("Upgrade monthly") }
    }

    /** J26 from home: a user with more templates than the list's first page holds reaches every one of them. */
    @Test
    fun templatesPastTheFirstPageLoadAsTheListReachesTheirEnd() {
        val activity = openTemplates("cara@example.com", "secret3")
        val screen = activity.window.decorView
        waitFor { texts(screen).contains("Form 1") }
        // The rows near the end of the first page are bound as the list gets there, which loads the next page.
        waitFor { texts(screen).containsAll((1..63).map { "Form $it" }) }
        // Back on the list, the flow's first screen, closes it.
        screens.pressBack(screen)
        assertTrue(activity.isFinishing)
    }

    /** The list's next page follows from its own page size: with pages of 10, the first load (30) is followed by templates 31 to 40. */
    @Test
    fun templatePagesOfAnotherSizeFollowOnWithNoneRepeated() = runBlocking {
        val titles = (1..45).map { "Form $it" }
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SignatureRequestService::class.java)) { _, _, args ->
            val (page, size) = args[0] as Int to args[1] as Int
            TemplateListModel(titles.drop((page - 1) * size).take(size).map { TemplateModel(it, it, emptyList(), emptyList(), emptyList()) }, titles.size)
        } as SignatureRequestService
        val source = TemplatePagingSource(DefaultDispatcherSet(), api, 10)
        val first = source.load(PagingSource.LoadParams.Refresh(null, 30, false)) as PagingSource.LoadResult.Page<Int, TemplateModel>
        val next = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 10, false)) as PagingSource.LoadResult.Page<Int, TemplateModel>
        assertEquals(titles.take(40), (first.data + next.data).map { it.title })
    }

    /** A CC row bound again to another role, as the list does on scrolling, reports a typed email for that role alone. */
    @Test
    fun ccRowBoundAgainReportsOnlyItsNewRole() {
        val changes = mutableListOf<CCModel>()
        val adapter = CcEmailAdapter(listOf(CCModel("Agent", "a@example.com"), CCModel("Lawyer", "")), emptyMap()) { changes += it }
        val holder = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.bindViewHolder(holder, 0)
        adapter.bindViewHolder(holder, 1)
        holder.itemView.findViewById<TextView>(ResIds.email_edit_text)!!.text = "l@example.com"
        assertEquals(listOf(CCModel("Lawyer", "l@example.com")), changes)
    }

    /** Taps [title] in the template list and waits for its signers; the paged list may bind its rows again while it loads. */
    private fun pick(activity: HelloSignCreationFromTemplatesActivity, title: String) {
        val screen = activity.window.decorView
        val nav = Navigation.findNavController(activity, ViewIds.nav_host_fragment)
        waitFor { texts(screen).contains(title) }
        waitFor {
            click(views(screen).filterIsInstance<TextView>().first { it.text == title })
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

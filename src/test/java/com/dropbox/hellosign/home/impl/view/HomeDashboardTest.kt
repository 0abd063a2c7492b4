package com.dropbox.hellosign.home.impl.view

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import apiserver.ApiServer
import apiserver.launchHome
import apiserver.sendRequest
import apiserver.signInApp
import apiserver.signInTokens
import apiserver.startServerForApp
import apiserver.stopForApp
import com.dropbox.app.hellosign.R.string as Strings
import app.ids2.ViewIds
import com.dropbox.app.hellosign.HelloSignApplication
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import screens.click
import screens.pressBack
import screens.texts
import screens.views
import screens.waitFor
import screens.windows

/** J17, J18, J19, J21, J23: signed in on the API stand-in and opened from the launcher, home lists the user's requests by section and reloads on a pull, and its routes (welcome menu, "View all", reminders, share education) work. */
@RunWith(RobolectricTestRunner::class)
class HomeDashboardTest {
    private val app get() = RuntimeEnvironment.getApplication() as HelloSignApplication
    private lateinit var server: ApiServer

    /** The home screens this test opened; closed after it, so their refreshes don't run into the next test's main looper. */
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<HelloSignHomeActivity>>()

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        server.stopForApp()
    }

    /**
     * Ann, signed in on the stand-in (seeded with her account, [documents] left on her plan, and the experiment service's [experiments]) with [titles]
     * sent to [signers], opens the launcher, which opens home.
     */
    private fun openHome(vararg titles: String, experiments: String = "{}", signers: String = BOB, documents: Int = 10): Pair<HelloSignHomeActivity, String> {
        server = startServerForApp(
            """{"accounts":[{"email":"ann@example.com","password":"secret1","first_name":"Ann","last_name":"Lee","documents_left":$documents}],""" +
                """"experiments":$experiments}""",
        )
        val token = server.signInTokens().getString("access_token")
        titles.forEach { server.sendRequest(token, it, signers) }
        return server.launchHome(app).also { opened += it }.get() to token
    }

    @Test
    fun homeShowsRequestsBySectionAndPullReloads() {
        val (activity, token) = openHome("Lease")
        val screen = activity.window.decorView
        waitFor { texts(screen).contains("Lease") }
        println("Home shows: " + texts(screen))
        assertTrue(texts(screen).containsAll(listOf("Out for signature", "Declined", "Completed")))
        // The bar is titled with home's label.
        assertTrue(activity.supportActionBar!!.title == app.getString(Strings.home_label))
        // The banner counts the documents left on the plan: ten, less the one sent.
        assertTrue(texts(screen).contains("9 Requests left"))
        // The row's signer and date line reads on the white page.
        val line = views(screen).filterIsInstance<TextView>().first { it.isShown && it.text.contains(" \u2022 ") }
        assertTrue(android.graphics.Color.luminance(line.currentTextColor) < 0.5f)
        // An empty section's message reads at 3:1 or more on the white page.
        val none = views(screen).filterIsInstance<TextView>().first { it.isShown && it.text == app.getString(Strings.no_declined_label) }
        assertTrue(1.05f / (android.graphics.Color.luminance(none.currentTextColor) + 0.05f) >= 3f)

        // A request sent meanwhile shows after a pull to refresh.
        server.sendRequest(token, "Invoice")
        screens.touch(views(screen).filterIsInstance<SwipeRefreshLayout>().single(), 10f to 10f, 10f to 400f)
        waitFor { texts(screen).contains("Invoice") }
    }

    @Test
    fun viewAllListsEveryRequestOfThatType() {
        // More than the list's first load of 30, so it appends the rest.
        val titles = Array(31) { "Lease ${it + 1}" }
        val (activity, _) = openHome(*titles, documents = 31)
        val screen = activity.window.decorView
        // Home shows three of them and a way to see all.
        waitFor { texts(screen).contains("View all") }
        // The list's spinner shows while the stand-in is held, and goes once the list has loaded.
        fun spinner() = (activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.last() as RequestListFragment)
            .requireView().findViewById<View>(com.dropbox.app.hellosign.R.id.progress_bar)!!
        synchronized(server) {
            click(views(screen).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == "View all" })
            ShadowLooper.idleMainLooper()
            assertTrue(spinner().isShown)
        }
        waitFor { texts(screen).containsAll(titles.toList()) }
        assertTrue(!spinner().isShown)
        // Scrolled to its end, the list shows each request once.
        val list = views(screen).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().single { it.isShown }
        (list.parent as View).scrollTo(0, list.height)
        ShadowLooper.idleMainLooper()
        org.junit.Assert.assertEquals(titles.sorted(), texts(list).filter { it.startsWith("Lease ") }.sorted())
    }

    /** J23: the create button's action sheet row "Share from another app" opens the share education sheet, expanded. */
    @Test
    fun shareRowOpensShareEducationSheet() {
        val (activity, _) = openHome("Lease")
        val screen = activity.window.decorView
        waitFor { texts(screen).contains("Lease") }
        click(views(screen).single { it.id == com.dropbox.app.hellosign.R.id.fab })
        val actionSheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The sheet spans the screen's width at its bottom.
        ShadowLooper.idleMainLooper()
        org.junit.Assert.assertEquals(screen.width, actionSheet.window!!.decorView.width)
        click(views(actionSheet.window!!.decorView).filterIsInstance<TextView>().first { it.text.toString() == "Share from another app" })
        ShadowLooper.idleMainLooper()
        val home = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.last()
        val sheet = home.childFragmentManager.findFragmentByTag("com.dropbox.hellosign.home.impl.view.ShareEducationBottomSheet") as androidx.fragment.app.DialogFragment
        val dialog = sheet.dialog!!
        assertTrue(dialog.isShowing)
        assertTrue(views(dialog.window!!.decorView).any { it.id == com.dropbox.app.hellosign.R.id.share_education_title && it.isShown })
        val frame = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        org.junit.Assert.assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED, com.google.android.material.bottomsheet.BottomSheetBehavior.from(frame).state)
    }

    /**
     * J17: a new user's home shows the spinner while its list loads (the stand-in, which answers under its own lock, held meanwhile),
     * then says it has no requests; when the list can't be loaded (the server gone), a pull through that message shows the error.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun emptyHomeSaysSoAndAFailedReloadShowsTheError() {
        server = startServerForApp("""{"accounts":[{"email":"ann@example.com","password":"secret1","first_name":"Ann","last_name":"Lee"}]}""")
        val intent = server.signInApp(app)
        val errors = listOf(Strings.generic_hellosign_error_title, Strings.generic_hellosign_error_message).map { app.getString(it) }
        val screen = synchronized(server) {
            val home = org.robolectric.Robolectric.buildActivity(HelloSignHomeActivity::class.java, intent).setup().also { opened += it }.get().window.decorView
            ShadowLooper.idleMainLooper()
            val spinner = views(home).single { it.id == com.dropbox.app.hellosign.R.id.progress_bar }
            assertTrue(spinner.isShown && texts(home).none { it in errors })
            // The spinner shows: drawn, it paints some of its box.
            assertTrue(screens.paints(spinner))
            home
        }
        waitFor { texts(screen).contains(app.getString(Strings.no_signature_requests_label)) }
        assertTrue(texts(screen).none { it in errors })
        server.stop()
        screens.touch(views(screen).filterIsInstance<SwipeRefreshLayout>().single().parent as View, 10f to 10f, 10f to 400f)
        waitFor { texts(screen).containsAll(errors) }
    }

    /** With the onboarding gate on in the seed, Ann skips the doc upload welcome to home with the Compose create button; its screen. */
    private fun openOnboardedHome(vararg titles: String): View {
        val (activity, _) = openHome(*titles, experiments = """{"mobile_android_hellosign_onboarding":"ON"}""")
        val screen = activity.window.decorView
        val skip = app.getString(Strings.skip_label)
        waitFor { texts(screen).contains(skip) }
        click(views(screen).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == skip })
        waitFor { texts(screen).contains("Completed") }
        return screen
    }

    private val tip get() = app.getString(Strings.start_new_signature_request_description)

    /** J17: the create button's tooltip is one undimmed window beside the button, ending left of it at its height, and it goes when home does. */
    @Test
    fun createButtonTooltipIsOneWindowBesideItAndGoesWithHome() {
        val screen = openOnboardedHome("Lease")
        waitFor { texts(screen).contains("Lease") }
        val tooltip = windows().single { texts(it).contains(tip) }
        assertTrue((tooltip.layoutParams as android.view.WindowManager.LayoutParams).flags and android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND == 0)
        val plus = views(screen).first { it.isShown && it.contentDescription == app.getString(Strings.create_label) }
        val at = IntArray(2).also { plus.getLocationInWindow(it) }
        val lp = tooltip.layoutParams as android.view.WindowManager.LayoutParams
        assertTrue("tooltip at ${lp.x},${lp.y} ${tooltip.width}x${tooltip.height}, + at ${at.toList()}", lp.x + tooltip.width <= at[0] && lp.y < at[1] + plus.height && lp.y + tooltip.height > at[1])
        // Remind signers opens in a window of its own over home and the tooltip; its close button closes it.
        click(views(screen).first { it.isShown && it.contentDescription == "Email reminders" })
        waitFor { texts(windows().last()).contains("bob@example.com") }
        click(views(windows().last()).filterIsInstance<android.widget.Toolbar>().single().let { views(it).filterIsInstance<android.widget.ImageButton>().first() })
        waitFor { windows().none { texts(it).contains("bob@example.com") } }
        // Request details takes home's place, and the tooltip goes with home.
        click(views(screen).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == "Lease" })
        waitFor { windows().none { texts(it).contains(tip) } }
    }

    /** J17: + opens the create sheet at the bottom, on its own surface across the width; Back or a tap on the scrim above it closes it, and home stays. */
    @Test
    fun createSheetLiesAtTheBottomAndClosesOnBackOrATapOutside() {
        val screen = openOnboardedHome()
        waitFor { windows().any { texts(it).contains(tip) } }
        val upload = app.getString(Strings.upload_files_action)
        fun plus() = click(views(screen).first { it.isShown && it.contentDescription == app.getString(Strings.create_label) }).also { ShadowLooper.idleMainLooper() }
        fun sheetRows() = windows().flatMap(::views).filterIsInstance<TextView>().filter { it.isShown && it.text.toString() == upload }

        // With the tooltip shown, the sheet opens in a window of its own above the tooltip's; Back goes to the sheet and closes it.
        plus()
        assertTrue(texts(windows().last()).contains(app.getString(Strings.scan_document_action)) && windows().any { texts(it).contains(tip) })
        // Each row shows its icon beside its label.
        assertTrue(views(sheetRows().single().parent as View).any { it is android.widget.ImageView && it.isShown && it.width > 0 && it.drawable != null })
        val surface = sheetRows().single().parent.parent.parent as View
        val at = IntArray(2).also { surface.getLocationOnScreen(it) }
        assertTrue("sheet at ${at.toList()} ${surface.width}x${surface.height}", surface.width == screen.width && at[1] > 0 && at[1] + surface.height == screen.height)
        pressBack(windows().last())
        assertTrue(sheetRows().isEmpty() && !opened.last().get().isFinishing)
        // Back then goes to the tooltip's window, which has the focus, and dismisses the tooltip.
        pressBack(windows().single { texts(it).contains(tip) })
        waitFor { windows().none { texts(it).contains(tip) } }
        plus()
        screens.touch(windows().last(), 180f to 100f)
        ShadowLooper.idleMainLooper()
        assertTrue(sheetRows().isEmpty() && texts(screen).contains("Completed"))
    }

    /** J17: with its gate on in the seed, a request waiting on Ann's signature shows in its own home section. */
    @Test
    fun requestWaitingOnTheUserShowsInItsSectionWhenItsGateIsOn() {
        val (activity, _) = openHome("Lease", experiments = """{"mobile_android_hellosign_pending_your_signature":"ON"}""", signers = ANN)
        val screen = activity.window.decorView
        waitFor { texts(screen).containsAll(listOf("Pending your signature", "Lease")) }
    }

    /**
     * J18: a first-run user with the welcome gate on in the seed gets the doc upload welcome menu; on a 360x640 phone a swipe up
     * brings Skip into the window; "Take photo" starts the creation, and coming back from it closes the welcome to home.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    fun docUploadWelcomeOffersCreateOptions() {
        val (activity, _) = openHome("Lease", experiments = """{"mobile_android_hellosign_onboarding":"ON"}""")
        val screen = activity.window.decorView
        val host = activity.supportFragmentManager.fragments.single() as androidx.navigation.fragment.NavHostFragment
        val options = listOf(Strings.upload_files_action, Strings.scan_document_action, Strings.take_photo_action, Strings.skip_label).map { app.getString(it) }
        waitFor { host.childFragmentManager.fragments.last() is DocUploadWelcomeFragment && texts(screen).containsAll(options) }
        // The welcome has the window to itself: home's bar, avatar included, is hidden.
        assertTrue(views(screen).none { it.id == com.dropbox.app.hellosign.R.id.avatar_view && it.isShown })
        val skip = views(screen).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == options[3] }
        fun skipBottom() = screens.top(skip) + skip.height
        assertTrue(skipBottom() > screen.height)
        screens.touch(screen, 180f to 600f, 180f to 400f, 180f to 100f)
        ShadowLooper.idleMainLooper()
        assertTrue(skip.height > 0 && skipBottom() <= screen.height)

        click(views(screen).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == options[2] })
        waitFor { org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null }
        org.junit.Assert.assertEquals(
            "com.dropbox.hellosign.signature.impl.activity.HelloSignCreationFromFilesActivity",
            org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.component?.className,
        )
        // The creation covers home; when the user comes back, the welcome leaves from its own start and home lists the request.
        opened.last().pause().stop().restart().resume()
        waitFor { host.childFragmentManager.fragments.none { it is DocUploadWelcomeFragment } && texts(screen).contains("Lease") }
    }

    @Test
    fun emailRemindersRemindTheChosenSignerAndClose() {
        val (activity, token) = openHome("Lease")
        val home = activity.window.decorView
        waitFor { views(home).any { it.isShown && it.contentDescription == "Email reminders" } }
        click(views(home).first { it.isShown && it.contentDescription == "Email reminders" })
        val host = activity.supportFragmentManager.fragments.single().childFragmentManager
        waitFor { host.fragments.any { it is RemindSignersFragment } }
        val screen = host.fragments.filterIsInstance<RemindSignersFragment>().single().requireView()
        waitFor { texts(screen).contains("bob@example.com") }
        // Every signer starts checked: unselect all, pick Bob, then Send.
        click(views(screen).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == "Unselect all" })
        val bob = views(screen).filterIsInstance<android.widget.CheckBox>().single { it.isShown }
        waitFor { !bob.isChecked }
        bob.performClick()
        // While it sends (the stand-in held), the sending dialog shows no image view without an image.
        synchronized(server) {
            views(screen).filterIsInstance<android.widget.Toolbar>().single().menu.performIdentifierAction(ViewIds.email_reminder_send_action, 0)
            ShadowLooper.idleMainLooper()
            assertTrue(texts(windows().last()).contains(app.getString(Strings.sending_label)) && views(windows().last()).none { it is android.widget.ImageView && it.isShown && it.drawable == null })
        }
        waitFor { host.fragments.none { it is RemindSignersFragment } }
        val list = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/mobile/signature_request/list").header("Authorization", "Bearer $token").build())
            .execute().use { JSONObject(it.body.string()) }
        val bobSignature = list.getJSONArray("signature_requests").getJSONObject(0).getJSONArray("signatures").getJSONObject(0)
        assertTrue(list.toString(), !bobSignature.isNull("last_reminded_at") && server.lastMessageTo("bob@example.com") == "Please sign \"Lease\"")
    }

    private companion object {
        const val ANN = """{"name":"Ann","email_address":"ann@example.com"}"""
        const val BOB = """{"name":"Bob","email_address":"bob@example.com"}"""
    }
}

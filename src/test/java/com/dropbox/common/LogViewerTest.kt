/*
 * Checks that events the app logs reach the analytics plugin repository and appear in the logging
 * viewer, whose search narrows the list. The one test first produces two events: a sign-in against
 * an ApiServer, then a time-changed broadcast. It polls the repository through awaitLogs, because
 * the writes happen off the test thread. It then builds the viewer, reads its rows, expands one,
 * and drives the search field and the spinner, idling the main looper after each step.
 */
package com.dropbox.common

import analytics.factory.AnalyticsProvider
import apiserver.ApiServer
import apiserver.signInApp
import apiserver.stopForApp
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.SearchView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dropbox.app.hellosign.HelloSignApplication
import com.dropbox.app.hellosign.R
import com.dropbox.common.android.analytics_impl.debug.EventLog
import com.dropbox.common.android.analytics_impl.debug.LoggingViewerActivity
import com.dropbox.common.android.analytics_impl.debug.PluginRepository
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LogViewerTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The logger writes on its own thread; waits until [check] holds for the stored events. */
    private fun PluginRepository.awaitLogs(check: (List<EventLog>) -> Boolean): List<EventLog> {
        // Polls every 20 ms for up to 5 s. When check never holds, it still returns the last read,
        // so the caller's own assertions report what is missing.
        val deadline = System.currentTimeMillis() + 5_000
        var logs = getAll()
        while (!check(logs) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            logs = getAll()
        }
        return logs
    }

    @Test
    fun eventsTheAppLogsAreListedByTheViewerAndSearchNarrowsThem() {
        // A sign-in logs through the app's event tracker; the clock-change monitor logs app.time_changed
        // through the app's analytics logger.
        val server = ApiServer.startForApp(null)
        // The server is needed only for the sign-in. It is stopped in finally before the
        // broadcast, which needs no server.
        try {
            server.addAccount("ann@example.com", "secret1", "Ann", "Lee")
            server.signInApp(app as HelloSignApplication)
        } finally {
            server.stopForApp()
        }
        app.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
        // Idling runs the broadcast receiver on the main looper, so the time-change event is
        // logged.
        shadowOf(Looper.getMainLooper()).idle()

        val store = AnalyticsProvider.analyticsLogger.pluginRepository()!!
        val logs = store.awaitLogs { logs -> logs.any { it.eventName == "app.time_changed" } && logs.any { it.eventName == "hs_login.login_success" } }
        // single() requires exactly one time-change event; its extras string must also name the
        // event inside.
        val logged = logs.single { it.eventName == "app.time_changed" }
        assertTrue(logged.extras, logged.extras.contains("\"event\":\"app.time_changed\""))

        // The viewer screen (started by its manifest entry) lists it; a click shows its extras.
        val activity = Robolectric.buildActivity(LoggingViewerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.events_list)!!
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }
        // Event rows carry an image_view; the expanded extras row has none, so names() lists event
        // rows only.
        fun names() = rows().filter { it.findViewById<View>(R.id.image_view) != null }
            .map { it.findViewById<TextView>(R.id.text)!!.text.toString() }
        assertTrue(names().toString(), names().containsAll(listOf("app.time_changed", "hs_login.login_success")))
        // Clicking an event row adds a row without an image whose text equals that event's stored
        // extras.
        rows().first { it.findViewById<TextView>(R.id.text)!!.text.toString() == "app.time_changed" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(rows().any { it.findViewById<View>(R.id.image_view) == null &&
            it.findViewById<TextView>(R.id.text)!!.text.toString() == logged.extras })

        // Searching by event name narrows the list; by an extra key that no event has, empties it.
        val search = activity.findViewById<SearchView>(R.id.search_view)!!
        search.setQuery("app.time", false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(names().toString(), names().isNotEmpty() && names().all { it.startsWith("app.time") })
        val spinner = activity.findViewById<Spinner>(R.id.spinner)!!
        // The listener is called directly with position 1, the spinner's second entry. After that,
        // the query no_such_key empties the list while drift still finds app.time_changed, so the
        // search now runs over extra keys rather than names.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, 1, 1L)
        search.setQuery("no_such_key", false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), names())
        search.setQuery("drift", false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(names().contains("app.time_changed"))
    }
}

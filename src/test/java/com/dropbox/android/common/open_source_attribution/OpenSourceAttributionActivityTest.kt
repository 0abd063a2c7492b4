package com.dropbox.android.common.open_source_attribution

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.R

@RunWith(RobolectricTestRunner::class)
class OpenSourceAttributionActivityTest {

    @Test
    fun listsTheShippedLicencesAndOpensTheProjectPage() {
        val activity = Robolectric.buildActivity(OpenSourceAttributionActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.openSourceAttributionRecycler)!!
        val deadline = System.currentTimeMillis() + 10_000
        while (list.childCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val shipped = JSONArray(activity.assets.open("open_source_licenses.json").bufferedReader().readText())
        assertEquals(shipped.length(), list.childCount)
        val first = shipped.getJSONObject(0)
        val row = list.getChildAt(0)
        assertEquals(
            first.getString("project") + " " + first.getString("version"),
            row.findViewById<TextView>(R.id.libraryName)!!.text.toString()
        )
        row.performClick()
        assertEquals(first.getString("url"), shadowOf(activity).nextStartedActivity.data.toString())
    }
}

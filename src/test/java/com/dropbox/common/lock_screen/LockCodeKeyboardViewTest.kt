/*
 * Opens LockCodeActivity from an explicit intent, takes the keyboard as the second child of the
 * content root, and addresses keys by row and column. Clicking keys then checks three things: the
 * entered code, the effect of delete, and the masked display.
 */
package com.dropbox.common.lock_screen

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import screens.texts
import screens.views

@RunWith(RobolectricTestRunner::class)
class LockCodeKeyboardViewTest {

    @Test
    fun keysReachTheLockCodeScreenThatItsIntentOpens() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, LockCodeActivity::class.java)
        // A non-null result means the manifest declares the activity for this intent.
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        val activity = Robolectric.buildActivity(LockCodeActivity::class.java, intent).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val keyboard = root.getChildAt(1) as LockCodeKeyboardView
        // Each row is a ViewGroup of keys. Row 3 holds the blank cell, 0, and delete at columns 0
        // to 2.
        fun key(row: Int, column: Int): View = (keyboard.getChildAt(row) as ViewGroup).getChildAt(column)
        // The blank cell and delete show no words, and a digit sits in the middle of its key.
        assertEquals(listOf("", "", "", ""), listOf(key(3, 0), key(3, 2)).flatMap { texts(it) })
        val five = views(key(1, 1)).filterIsInstance<TextView>().first { it.text == "5" }
        // The centre of the "5" must be at half the key's width, within a tolerance of 1 px.
        assertEquals(key(1, 1).width / 2f, five.left + five.width / 2f, 1f)

        key(0, 0).performClick() // 1
        key(1, 1).performClick() // 5
        key(3, 0).performClick() // the blank cell adds nothing
        key(3, 1).performClick() // 0
        // The keys 1, 5, blank, 0 give "150"; delete then drops the last digit to "15".
        assertEquals("150", LockCodeActivity.getEnteredCode(activity))
        key(3, 2).performClick() // delete
        assertEquals("15", LockCodeActivity.getEnteredCode(activity))
        // One bullet is shown per entered digit, so two digits show two bullets.
        assertEquals("\u2022\u2022", LockCodeActivity.getCodeView(activity).text.toString())
    }
}

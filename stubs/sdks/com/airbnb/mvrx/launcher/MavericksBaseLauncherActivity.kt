// Stand-in for the Mavericks launcher's base activity (com.airbnb.mvrx.launcher): an activity whose
// whole content is one fragment container.
package com.airbnb.mvrx.launcher

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

open class MavericksBaseLauncherActivity : AppCompatActivity() {

    private val containerId = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = containerId })
    }

    /** Shows [fragment] as the activity's content, replacing the one shown before. */
    fun setFragment(fragment: Fragment, commitNow: Boolean = false) {
        val transaction = supportFragmentManager.beginTransaction().replace(containerId, fragment)
        if (commitNow) transaction.commitNow() else transaction.commit()
    }
}

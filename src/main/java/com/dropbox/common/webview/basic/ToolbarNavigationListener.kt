package com.dropbox.common.webview.basic

import android.view.View
import androidx.fragment.app.Fragment

/** The toolbar's back button leaves the web page by closing its screen. */
internal class ToolbarNavigationListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.requireActivity().finish()
    }
}

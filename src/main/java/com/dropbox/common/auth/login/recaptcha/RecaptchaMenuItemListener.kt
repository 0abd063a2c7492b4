package com.dropbox.common.auth.login.recaptcha

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

internal class RecaptchaMenuItemListener(private val self: RecaptchaFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Every menu item, whatever its id, loads the challenge page again. Returning true marks
        // the click as handled.
        self.viewModel.loadRecaptchaHtml()
        return true
    }
}

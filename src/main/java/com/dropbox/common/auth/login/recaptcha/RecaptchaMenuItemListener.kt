package com.dropbox.common.auth.login.recaptcha

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

internal class RecaptchaMenuItemListener(private val self: RecaptchaFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Every menu item, whatever its id, calls onSubmit. Returning true marks the click as
        // handled.
        self.viewModel.onSubmit()
        return true
    }
}

/*
 * Toolbar menu listener for the remind-signers screen. The send item tells its view model to
 * remind signers and returns true; every other item returns false.
 */
package com.dropbox.hellosign.home.impl.view

import android.view.MenuItem
import android.widget.Toolbar
import resources.R

class ReminderSendMenuListener internal constructor(
    private val remindSignersFragment: RemindSignersFragment
) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.email_reminder_send_action -> {
                remindSignersFragment.viewModel.remindSigners()
                true
            }
            else -> false
        }
    }
}

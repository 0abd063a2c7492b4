/*
 * Applies one RequestListViewState to the request list fragment's binding. The state is logged
 * first, then its viewData is matched. ShowError opens a single error dialog, and Closed and
 * Dismissed toggle the progress bar.
 */
package com.dropbox.hellosign.home.impl.view

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.clicks.DbxAlertDialogBuilder
import com.dropbox.hellosign.home.impl.R
import app.requestdetails.RequestListViewState
import app.requestdetails.ViewEvent
import logging.Logger

internal class InvalidateStateCoroutine(private val fragment: RequestListFragment, private val state: RequestListViewState) {
  suspend fun invokeSuspend() {
    fragment.requireBinding {
      Logger.d(
          fragment.TAG,
          "invalidate called with state: ${state.viewData}"
      )
      when (state.viewData) {
        is ViewEvent.ShowError -> if (fragment.errorDialog == null) {
          val builder = DbxAlertDialogBuilder(fragment.requireContext())
          builder.setTitle(fragment.getString(R.string.generic_hellosign_error_title))
          builder.setMessage(fragment.getString(R.string.generic_hellosign_error_message))
          builder.setPositiveButton(fragment.getString(R.string.ok_button)) { dialog, _ ->
            dialog.dismiss()
            // Confirming the error also leaves the list by popping the back stack.
            fragment.findNavController().popBackStack()
          }
          val dialog = builder.create()
          // Clearing the reference on dismissal allows a later ShowError to show a new dialog.
          dialog.setOnDismissListener { fragment.errorDialog = null }
          fragment.errorDialog = dialog
          dialog.show()
        }
        is ViewEvent.Closed -> {
          // Closed (loading) shows the progress bar and Dismissed (idle) hides it.
          progressBar.visibility = View.VISIBLE
        }
        is ViewEvent.Dismissed -> {
          progressBar.visibility = View.GONE
        }
      }
    }
  }
}

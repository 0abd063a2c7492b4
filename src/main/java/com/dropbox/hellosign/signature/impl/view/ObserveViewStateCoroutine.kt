/*
 * Routes each action in the docs view model's view states to the fragment. A close action closes
 * with the close state's result. A share action resets the selection. A save action shows
 * progress. A retry action shows an error dialog.
 */
package com.dropbox.hellosign.signature.impl.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.resources.R
import app.signature.ui.AddDocsDialogClickListener
import app.ui.clicks.AppAlertDialogBuilder
import kotlinx.coroutines.flow.collect
import signature.viewmodel.SelfSignSuccessAction

/**
 * Reacts to the action carried by each view state while the view is started.
 */
@Suppress("LongMethod")
internal suspend fun AddDocsFragment.observeViewState() {
  // Collection is cancelled when the view stops and begins again on the next start, so no callback
  // or dialog runs while the view is stopped.
  viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    docsViewModel.viewStates.collect { viewState ->
      when (viewState.viewData) {
        is SelfSignSuccessAction.CloseAction -> {
          onCloseAction(docsViewModel.closeState.result)
        }
        is SelfSignSuccessAction.ShareAction -> {
          resetSelectionState()
        }
        is SelfSignSuccessAction.SaveAction -> {
          setProgressVisible(visible = true)
        }
        is SelfSignSuccessAction.RetryAction -> {
          /**
           * Shows a generic error dialog.
           */
          when {
            else -> {
              val builder = AppAlertDialogBuilder(requireContext())
              builder.setTitle(getString(R.string.generic_hellosign_error_title))
              builder.setMessage(getString(R.string.generic_hellosign_error_message))
              builder.setPositiveButton(
                getString(R.string.ok_button),
                AddDocsDialogClickListener(this@observeViewState),
              )
              // The dialog has only an OK button, and that button's listener receives this
              // fragment.
              builder.create().show()
            }
          }
        }
      }
    }
  }
}

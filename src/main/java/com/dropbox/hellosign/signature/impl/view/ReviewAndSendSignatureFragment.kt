/*
 * Drives the review-and-send step of a signature request. It collects the view model's state and
 * re-renders through invalidate, which shows the signer list, shows a loading spinner, shows an
 * error dialog or navigates to embedded signing. When the view is created, it wires the title and
 * message fields to the view model, calls submitParams with the current params and fills the
 * fields from them. Loading toggles the progress bar and, at the same time, disables the inputs
 * and the send button. The errorShown flag is shared between invalidate calls, so only one error
 * dialog appears for each continuous run of DismissEvent states.
 */
package com.dropbox.hellosign.signature.impl.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.dropbox.common.android.ui.util.ViewBindingHolder
import signature.viewmodel.SignatureCreationViewModel2
import signature.viewmodel.SignatureCreationEvent2 as SignatureFragmentEventResult
import app.session.findComponentFromFragment
import app.session.getUserIdFromFragment as getUserId
import app.session.hasComponentForFragment
import ui.binding2.ReviewSrFragmentBinding
import kotlinx.coroutines.launch
import app.signature.ui.RefreshListener
import app.signature.ui.ReviewAndSendFocusChangeListener
import app.signature.ui.ReviewAndSendSubmitClickListener
import logging.Logger
import app.model.SignatureRequestDraftModel
import com.dropbox.app.hellosign.R.string as StringIds
import app.resources.ViewIds
import app.ui.clicks.DbxAlertDialogBuilder as AlertDialogBuilder
import app.ui.clicks.setClickListener
import app.signing.ui.SignerTextWatcher as TextChangedWatcher

class ReviewAndSendSignatureFragment() : Fragment(), MavericksView, ViewBindingHolder<ReviewSrFragmentBinding> {
    override var binding: ReviewSrFragmentBinding? = null

    /**
     * True once an error dialog has been shown for the current run of DismissEvent states;
     * invalidate clears it whenever the status is anything else.
     */
    private var errorShown = false

    val viewModel: SignatureCreationViewModel2 by fragmentViewModel()

    /**
     * Passing true shows the progress bar and disables the title field, message field and send
     * button; passing false hides the bar and enables all three again.
     */
    private fun setLoading(loading: Boolean) {
        requireBinding {
            progress.visibility = if (loading) View.VISIBLE else View.GONE
        }
        requireBinding {
            val enabled = !loading
            setInputsEnabled(enabled)
            sendButton.setEnabled(enabled)
        }
    }

    private fun setInputsEnabled(enabled: Boolean) {
        requireBinding {
            titleEditText.isEnabled = enabled
            messageEditText.isEnabled = enabled
        }
    }

    /**
     * Can run many times for the same status; the matching branch acts again on every call, except
     * that the error dialog shows once until the status changes.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            Logger.log("ReviewAndSendSignatureFragment", "invalidate called with state: ${state.viewData}", null)
            // Given the statuses Loading, Dismiss, Dismiss, Loading, Dismiss, the dialog appears
            // on the first and third Dismiss only, because the Loading between them resets the
            // flag.
            if (state.viewData !is SignatureFragmentEventResult.DismissEvent) errorShown = false
            when (state.viewData) {
                is SignatureFragmentEventResult.MoveToNextStep -> {
                    navigateToEmbeddedSign(state.viewData.draft)
                }

                is SignatureFragmentEventResult.ShowSignatureCreationOverview -> {
                    // Builds Compose content from the view model's signers and applies it to the
                    // binding through requireBinding.
                    requireBinding(SignerListContentInit(viewModel.copy().signers))
                }

                is SignatureFragmentEventResult.CloseEvent -> Unit
                is SignatureFragmentEventResult.LoadingEvent -> showLoading()
                is SignatureFragmentEventResult.DismissEvent -> if (!errorShown) {
                    errorShown = true
                    showGenericError()
                }
            }
        }
    }

    /**
     * Hides the spinner, hands the draft to the view model, moves to the embedded sign destination
     * and then calls submitParams with the current params, in that order.
     */
    private fun navigateToEmbeddedSign(draft: SignatureRequestDraftModel) {
        setLoading(false)
        viewModel.setResult(draft)
        findNavController().navigate(ActionOnlyNavDirections(ViewIds.action_reviewAndSendSignatureFragment_to_embeddedSignFragment))
        viewModel.submitParams(viewModel.copy())
    }

    private fun showGenericError() {
        setLoading(false)
        val builder: AlertDialogBuilder = AlertDialogBuilder(requireContext())
        builder.setTitle(getString(StringIds.generic_hellosign_error_title))
        builder.setMessage(getString(StringIds.generic_hellosign_error_message))
        // Pressing OK calls submitParams again with the current params; this dialog sets no other
        // button listener.
        builder.setPositiveButton(
            getString(StringIds.ok_button),
            DialogInterface.OnClickListener { _, _ ->
                viewModel.submitParams(viewModel.copy())
            })
        builder.create().show()
    }

    private fun showLoading() {
        setLoading(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The refresh lookup runs only when a component is registered for this fragment; otherwise
        // attach finishes without it.
        if (hasComponentForFragment(this)) {
            findComponentFromFragment<RefreshListener>(
                this,
                RefreshListener::class.java,
                getUserId(this), false
            ).onRefresh()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ReviewSrFragmentBinding.inflate(inflater, container)
        bindLifecycle(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-render whenever the view model publishes a new state
        viewLifecycleOwner.lifecycleScope.launch {
            // The coroutine runs in the view lifecycle scope, so collection stops when the view is
            // destroyed and starts again with the next view.
            viewModel.stateFlow.collect { postInvalidate() }
        }
        viewModel.trackOneTimeDocReview()
        requireBinding {
            ViewCompat.setAccessibilityHeading(ccLabel, true)
            ViewCompat.setAccessibilityHeading(titleLabel, true)
            ViewCompat.setAccessibilityHeading(messageLabel, true)
            ViewCompat.setAccessibilityHeading(mergeFieldsLabel, true)
            // The merge fields label and list start hidden, although the label still gets heading
            // semantics above.
            val mergeFieldsLabel1 = mergeFieldsLabel
            mergeFieldsLabel1.visibility = View.GONE
            mergeFieldsList.visibility = View.GONE
            // The send button shows the next-button label and routes its clicks to
            // ReviewAndSendSubmitClickListener.
            val resources = this@ReviewAndSendSignatureFragment.resources.getString(StringIds.next_button_label)
            sendButton.apply {
                this.setText(resources)
                setClickListener(this, ReviewAndSendSubmitClickListener(this@ReviewAndSendSignatureFragment))
            }

            // TextWatchers
            messageEditText.addTextChangedListener(TextChangedWatcher {
                // Each text change pushes the full message text to the view model, and the title
                // watcher below does the same for the title.
                viewModel.setMessage(messageEditText.text.toString())
            })
            titleEditText.addTextChangedListener(TextChangedWatcher {
                viewModel.setTitle(titleEditText.text.toString())
            })

            // OnFocusChangeListeners
            titleEditText.setOnFocusChangeListener(ReviewAndSendFocusChangeListener(this@ReviewAndSendSignatureFragment))

            // set item fields
            val fields = viewModel.copy()
            // submitParams runs before the fields are filled; because the text watchers are
            // already attached, the setText calls below also pass through them.
            viewModel.submitParams(fields)
            titleEditText.setText(fields.title)
            messageEditText.setText(fields.message)
        }
    }
}

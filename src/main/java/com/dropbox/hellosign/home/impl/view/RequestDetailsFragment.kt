/*
 * Shows one signature request and turns view-model state into screen changes: invalidate reads
 * RequestDetailsViewState and branches on its viewData event to bind the request, run save or
 * share flows, navigate, or show dialogs. User choices flow the other way, from action sheet rows
 * and dialog buttons into RequestDetailsViewModel calls, whose new state reaches invalidate again.
 * Saving and sharing use startActivityForResult with two request codes that onActivityResult
 * routes back to the view model, while signing uses a launcher registered in onAttach. Dialogs,
 * the snackbar container and the activity's more-options button are set up in onCreateView and
 * released in onDestroyView.
 */
package com.dropbox.hellosign.home.impl.view

import app.actions.SignatureRequestAction
import actionsheet.ActionSheetAdapter
import actionsheet.ActionSheetDialog
import actionsheet.ActionSheetRow
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.common.avatar.view.AvatarView
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import com.google.android.material.snackbar.Snackbar
import ui.binding.RequestDetailsFragmentBinding
import app.requestdetails.RequestDetailsFile
import app.download.snackbar.DownloadSnackbarController
import hellosign.format.SignatureRequestFormatter
import javax.inject.Inject
import listeners.RequestDetailsFragmentArgs
import listeners.RequestDetailsFragmentInjector
import app.logging.Logger2
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment
import app.dialog2.ActivityDialogHost
import com.airbnb.mvrx.withState
import app.requestdetails.RemindSignersEvent
import app.requestdetails.RequestDetailsViewModel
import app.requestdetails.RequestDetailsViewState
import com.dropbox.app.hellosign.R.color as Colors
import com.dropbox.app.hellosign.R.drawable as Drawables
import com.dropbox.app.hellosign.R.layout as Layouts
import com.dropbox.app.hellosign.R.string as Strings
import app.ids2.ViewIds
import app.session.findComponentFromFragment
import app.session.getUserIdFromFragment
import app.session.hasComponentForFragment
import app.signature.state.SignatureChange
import ui.snackbar.SnackbarController
import ui.snackbar.SnackbarHost
import ui.snackbar.SnackbarUtils
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import app.model.SignerModel
import listeners.CustomTabsContract
import app.ui.clicks.DbxAlertDialogBuilder
import app.ui.clicks.setClickListener

class RequestDetailsFragment : Fragment(), MavericksView, SnackbarHost, ViewBindingHolder<RequestDetailsFragmentBinding> {
    internal val viewModel: RequestDetailsViewModel by fragmentViewModel()
    @Inject lateinit var displayTextCreator: SignatureRequestFormatter
    @Inject lateinit var signDocumentContract: CustomTabsContract
    @Inject lateinit var notificationPermissionInteractor: ActivityDialogHost
    /**
     * Assigned in onAttach; AndroidX requires registerForActivityResult before the fragment is
     * created, and launchSignDocument throws UninitializedPropertyAccessException if called before
     * onAttach.
     */
    private lateinit var signDocumentContractLauncher: ActivityResultLauncher<String>
    /**
     * Parsed lazily on first access; a fragment without arguments throws IllegalStateException at
     * that point, in practice on the first bindDetails call.
     */
    private val args: RequestDetailsFragmentArgs by NavArgsLazy(RequestDetailsFragmentArgs::class) { arguments ?: throw IllegalStateException("Fragment $this has null arguments") }
    private var loadingDialog: AlertDialog? = null
    private var errorDialog: AlertDialog? = null
    private var actionSheetDialog: ActionSheetDialog? = null
    /**
     * Attached to the content layout in onCreateView and detached in onDestroyView, so its show
     * calls are meant for the window between them.
     */
    private val stateHandler = DownloadSnackbarController()
    private val snackbarHelper = SnackbarController()
    override var binding: RequestDetailsFragmentBinding? = null
    /**
     * Runs from onCreateView and again when a non-home error dialog is dismissed, so initialize
     * can receive the same navigation arguments more than once.
     */
    fun bindDetails() = with(viewModel) {
        initialize(args.signatureId, args.signature, args.notificationType)
    }
    private fun handleSignatureRequestLoaded(
        signatureRequest: SignatureRequestModel?,
        actions: List<SignerModel>,
        changeType: SignatureChange,
        askForNotificationPermissions: Boolean,
    ) {
        // A null request leaves the screen unbound and skips the permission prompt.
        signatureRequest?.also {
            withBinding(RequestDetailsBinder(signatureRequest, this, changeType, actions))
            if (askForNotificationPermissions) {
                // invalidate calls this on each state update while viewData is Initial, so the
                // dialog shows again on any later pass where the flag is still true; clearState is
                // called right after showing it.
                notificationPermissionInteractor.showDialog(requireActivity(), Bundle())
                viewModel.clearState()
            }
        }
    }
    /**
     * Maps a change to a snackbar message; null or any other value shows nothing and leaves the
     * change state as is. Example: DOCUMENT_DECLINED shows document_declined_label and then resets
     * the change state.
     */
    internal fun showSignatureChange(changeType: SignatureChange?) {
        val messageRes = when (changeType) {
            SignatureChange.USER_SIGNED -> Strings.user_signed_label
            SignatureChange.DOCUMENT_FINISHED -> Strings.document_finished_label
            SignatureChange.DOCUMENT_DECLINED -> Strings.document_declined_label
            else -> null
        }
        if (messageRes != null) {
            // Drops any current snackbar so only the newest message stays on screen.
            clearSnackbars()
            attachSnackbar(SnackbarUtils.makeResource(this, messageRes))
            viewModel.resetChangeState()
        }
    }
    /**
     * ReadyToSave opens the system file picker, Downloading shows progress, and only Failed and
     * Downloaded return the view model to its loaded state.
     */
    private fun handleSaveDocumentEvent(event: RemindSignersEvent.PromptSavingSignatureRequest) = when (event.status) {
        is RequestDetailsFile.ReadyToSave -> createDocument(event.status.fileName)
        RequestDetailsFile.Empty -> Unit
        is RequestDetailsFile.Downloading -> stateHandler.showDownloading()
        is RequestDetailsFile.Failed -> with(stateHandler) {
            // A failed save offers a cancel action.
            showDownloadFailed(RequestDetailsCancelAction(this@RequestDetailsFragment))
            viewModel.showLoaded()
        }
        is RequestDetailsFile.Downloaded -> with(stateHandler) {
            // The completed download snackbar gets the whole event so its open action can reach
            // the downloaded file.
            showDownloadComplete(OpenPdfAction(this@RequestDetailsFragment, event))
            viewModel.showLoaded()
        }
    }
    /**
     * Every pass first dismisses the loading dialog and binds the spinner as hidden, so only a
     * Retry state brings the loading dialog back and only Close binds the spinner as visible.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            Logger2.Dispatcher.logDebug("RequestDetailsFragment", "invalidate called with state: ${state.viewData}", null)
            loadingDialog?.dismiss()
            withBinding(SpinnerVisibilityBinder(false))
            when (val event = state.viewData) {
                is RemindSignersEvent.Initial -> {
                    handleSignatureRequestLoaded(state.signature, state.signers, state.diffResult, state.askForNotificationPermissions)
                }
                is RemindSignersEvent.PromptSavingSignatureRequest -> {
                    handleSaveDocumentEvent(event)
                }
                is RemindSignersEvent.PromptShareSignatureRequest -> {
                    handleShareEvent(event)
                }
                is RemindSignersEvent.Refresh -> {
                    navigateToRequest(state)
                }
                is RemindSignersEvent.Close -> {
                    withBinding(SpinnerVisibilityBinder(true))
                }
                is RemindSignersEvent.ErrorEvent -> {
                    val navigateBackToHome = event.navigateBackToHome
                    // Repeated ErrorEvent states reuse the open dialog instead of stacking new
                    // ones; the field is reset on dismiss.
                    if (errorDialog == null) errorDialog = DbxAlertDialogBuilder(requireContext())
                        .setTitle(Strings.generic_hellosign_error_title)
                        .setMessage(Strings.generic_hellosign_error_message)
                        .setPositiveButton(Strings.ok_button, null)
                        .setOnDismissListener {
                            errorDialog = null
                            // When the flag is false, dismissing reloads the request through
                            // bindDetails instead of leaving the screen.
                            if (navigateBackToHome) {
                                NavHostFragment.findNavController(this)
                                    .navigate(ActionOnlyNavDirections(ViewIds.action_helloSignRequestDetailsFragment_to_helloSignHomeFragment))
                            } else {
                                bindDetails()
                            }
                        }
                        .create()
                        .also { it.show() }
                }
                is RemindSignersEvent.Dismiss -> {
                    // With no loaded request nothing is published and the screen stays; otherwise
                    // the request id is sent back as a fragment result before navigating up.
                    if (state.signature != null) {
                        parentFragmentManager.setFragmentResult(
                            "signature_request_deleted",
                            bundleOf("signature_request_arg" to state.signature.id()),
                        )
                        NavHostFragment.findNavController(this).navigateUp()
                    }
                }
                is RemindSignersEvent.Retry -> {
                    // loadingDialog is null before onCreateView and after onDestroyView, so a
                    // Retry state then shows nothing.
                    loadingDialog?.show()
                }
                else -> Unit
            }
        }
    }
    /**
     * Does nothing without a loaded request; showLoaded runs before navigating to the reminder
     * screen with the request id.
     */
    private fun navigateToRequest(state: RequestDetailsViewState) {
        if (state.signature != null) {
            viewModel.showLoaded()
            NavHostFragment.findNavController(this)
                .navigate(RemindSignersNavDirections(state.signature.id()))
        }
    }
    /**
     * ReadyToSave and Empty are ignored here because sharing needs a downloaded file; a failed
     * download offers a refresh action instead of a cancel action.
     */
    private fun handleShareEvent(event: RemindSignersEvent.PromptShareSignatureRequest) = when (event.status) {
        is RequestDetailsFile.ReadyToSave, RequestDetailsFile.Empty -> Unit
        is RequestDetailsFile.Downloading -> stateHandler.showDownloading()
        is RequestDetailsFile.Failed -> with(stateHandler) {
            showDownloadFailed(RequestDetailsRefreshAction(this@RequestDetailsFragment))
            viewModel.showLoaded()
        }
        is RequestDetailsFile.Downloaded -> {
            with(stateHandler) {
                // The read-URI grant lets the chosen app open the content URI of the downloaded
                // PDF.
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "application/pdf"
                    putExtra(Intent.EXTRA_STREAM, event.status.uri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // The chooser's result returns in onActivityResult under SHARE_REQUEST_CODE, where
                // temporary files are cleared.
                startActivityForResult(Intent.createChooser(intent, getString(Strings.share_button_label)), SHARE_REQUEST_CODE)
                // Inside with(stateHandler) this dismiss resolves against stateHandler.
                dismiss()
            }
        }
    }
    /**
     * resultCode is not checked: a share always clears temp files and returns to the loaded state,
     * and a save counts as cancelled only when no URI comes back. Other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            WRITE_REQUEST_CODE -> {
                val saveUri: Uri? = data?.data
                if (saveUri != null) {
                    viewModel.onSaveFolderSelected(saveUri)
                } else {
                    viewModel.showLoaded()
                }
            }
            SHARE_REQUEST_CODE -> {
                viewModel.clearTempFiles()
                viewModel.showLoaded()
            }
        }
    }
    /**
     * The picker opens with the suggested file name; the URI the user picks comes back under
     * WRITE_REQUEST_CODE and goes to onSaveFolderSelected.
     */
    private fun createDocument(filename: String) {
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/pdf"
            putExtra(Intent.EXTRA_TITLE, filename)
        }
        startActivityForResult(intent, WRITE_REQUEST_CODE)
    }
    private fun launchSignDocument(url: String) {
        Logger2.Dispatcher.logDebug("RequestDetailsFragment", "Launching Sign Document", null)
        signDocumentContractLauncher.launch(url)
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without a component the @Inject fields stay unset, and the first use of any of them
        // throws UninitializedPropertyAccessException.
        if (hasComponentForFragment(this)) {
            findComponentFromFragment(this, RequestDetailsFragmentInjector::class.java, getUserIdFromFragment(this), false).inject(this)
        }
        // Any result from the signing flow, including one with no data, triggers a refresh of the
        // request.
        signDocumentContractLauncher = registerForActivityResult(signDocumentContract) {
            viewModel.refresh()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RequestDetailsFragmentBinding.inflate(
            inflater, container
        )
        // The view model is initialized on each view creation, including after returning from the
        // back stack.
        bindDetails()
        // The !! makes this throw if the hosting activity lacks these views; onDestroyView hides
        // the more-options button again.
        requireActivity().findViewById<AvatarView>(ViewIds.avatar_view)!!.visibility = View.GONE
        requireActivity().findViewById<ImageButton>(ViewIds.more_options_button)!!.visibility = View.VISIBLE
        stateHandler.attach(binding.contentLayout, resources)
        // The local binding shadows the property, so onViewCreated only sees a binding if
        // bindLifecycle stores it.
        bindLifecycle(binding)
        // Not cancelable and labelled as deleting; it is shown only for a Retry state and
        // dismissed on the next invalidate.
        loadingDialog = DbxAlertDialogBuilder(requireContext())
            .setView(layoutInflater.inflate(Layouts.loading_dialog, null).also {
                it.findViewById<TextView>(ViewIds.dialog_message)?.setText(getString(Strings.deleting_label))
            })
            .setCancelable(false)
            .create()
        // Snackbars attach to the activity's nav host view rather than this fragment's layout;
        // onDestroyView clears the container.
        snackbarHelper.setContainer(requireActivity().findViewById(ViewIds.nav_host_fragment))
        return binding.root
    }
    /**
     * Each dialog and the snackbar container is released and nulled so no window keeps a reference
     * to the destroyed view.
     */
    override fun onDestroyView() {
        stateHandler.detach()
        actionSheetDialog?.dismiss()
        actionSheetDialog = null
        loadingDialog?.dismiss()
        loadingDialog = null
        // The dismiss listener is removed first so a teardown dismissal neither navigates home nor
        // calls bindDetails.
        errorDialog?.setOnDismissListener(null)
        errorDialog?.dismiss()
        errorDialog = null
        snackbarHelper.dismissSnackbar()
        snackbarHelper.clearContainer()
        requireActivity().findViewById<ImageButton>(ViewIds.more_options_button)!!.visibility = View.GONE
        // Clears the click listener set while the screen was shown, so taps on the shared button
        // no longer reach this fragment.
        requireActivity().findViewById<View>(ViewIds.more_options_button)!!.setClickListener(null)
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks section labels as headings for accessibility services.
        binding?.let { binding: RequestDetailsFragmentBinding ->
            ViewCompat.setAccessibilityHeading(binding.srTitle, true)
            ViewCompat.setAccessibilityHeading(binding.declineReasonLabel, true)
            ViewCompat.setAccessibilityHeading(binding.titleLabel, true)
            ViewCompat.setAccessibilityHeading(binding.messageLabel, true)
            ViewCompat.setAccessibilityHeading(binding.senderLabel, true)
        }
        with(RemindSignersFragment) {
            // When reminders are reported sent, the current snackbar is replaced with the
            // reminders-sent message.
            this@RequestDetailsFragment.setOnRemindedListener {
                clearSnackbars()
                attachSnackbar(SnackbarUtils.makeResource(this@RequestDetailsFragment, Strings.reminders_sent_label))
            }
        }
    }
    /**
     * Bound to the SAVE row in buildActionSheet; each row callback below dismisses the sheet after
     * acting.
     */
    private fun onCancelSigning() {
        viewModel.onStatusChanged()
        actionSheetDialog?.dismiss()
    }

    /**
     * Bound to the DELETE_FOR_YOU row; opens the confirmation dialog, which does the actual
     * delete.
     */
    private fun onDeleteDeclinedConfirmed() {
        showDeleteDeclinedDialog()
        actionSheetDialog?.dismiss()
    }

    /**
     * Bound to the EMAIL_REMINDER row; sends a reminder to the signers.
     */
    private fun onDeleteSucceeded() {
        viewModel.sendReminder(true)
        actionSheetDialog?.dismiss()
    }

    /**
     * Bound to the SHARE row; starts the save-or-share flow in the view model.
     */
    private fun onDeleteForYouConfirmed() {
        viewModel.saveOrShare()
        actionSheetDialog?.dismiss()
    }

    /**
     * requireNotNull throws IllegalArgumentException on a null uri. Unlike onSigningUrlOpened it
     * passes false to onSignClicked and leaves the action sheet open.
     */
    fun onSigningUrlReceived(uri: String?) {
        viewModel.onSignClicked(false)
        launchSignDocument(requireNotNull(uri))
    }

    fun onSigningUrlOpened(uri: String) {
        viewModel.onSignClicked(true)
        launchSignDocument(uri)
        actionSheetDialog?.dismiss()
    }

    /**
     * Delete happens only on the positive button; cancel just closes the dialog. The action sheet
     * closes once the dialog is up.
     */
    private fun showDeletePendingDialog() = DbxAlertDialogBuilder(requireContext())
        .setTitle(Strings.delete_pending_dialog_label)
        .setMessage(Strings.delete_pending_body)
        .setPositiveButton(Strings.delete_label) { dialog, _ ->
            viewModel.deleteSignature()
            dialog.dismiss()
        }
        .setNegativeButton(Strings.cancel, null)
        .create()
        .also { dialog ->
            dialog.show()
            // AlertDialog buttons exist only after show, so the alert colour must be set after
            // dialog.show().
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(), Colors.color__alert__text))
            actionSheetDialog?.dismiss()
        }

    /**
     * Same confirmation as the pending variant, but it leaves the action sheet alone;
     * onDeleteDeclinedConfirmed dismisses it.
     */
    internal fun showDeleteDeclinedDialog() = DbxAlertDialogBuilder(requireContext())
        .setTitle(Strings.delete_declined_label)
        .setMessage(Strings.delete_declined_body)
        .setPositiveButton(Strings.delete_label) { dialog, _ ->
            viewModel.deleteSignature()
            dialog.dismiss()
        }
        .setNegativeButton(Strings.cancel, null)
        .create()
        .also { dialog ->
            dialog.show()
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(), Colors.color__alert__text))
        }
    /**
     * Used as the SnackbarHost container, while attachSnackbar itself shows snackbars in the nav
     * host container set in onCreateView.
     */
    override fun getContainerView(): View = requireBinding().contentLayout
    override fun attachSnackbar(snackbar: Snackbar) {
        snackbarHelper.showSnackbar(snackbar)
    }

    fun clearSnackbars() {
        snackbarHelper.dismissSnackbar()
    }

    internal companion object {
        /**
         * Must differ from SHARE_REQUEST_CODE, since onActivityResult tells the save and share
         * flows apart only by these codes.
         */
        private const val WRITE_REQUEST_CODE = 61
        private const val SHARE_REQUEST_CODE = 62

        // Builds the overflow action sheet from the actions available for the request.
        fun buildActionSheet(
            signatureRequest: SignatureRequestModel,
            fragment: RequestDetailsFragment,
            actions: List<SignatureRequestAction>
        ) {
            val context = fragment.requireContext()
            val layoutInflater = fragment.layoutInflater
            val actionRows = ArrayList<ActionSheetRow>()
            // Rows keep the order of actions; actions mapped to null, including unhandled ones,
            // are dropped.
            for (action in actions) {
                val row = when (action) {
                    SignatureRequestAction.EMAIL_REMINDER -> ActionSheetRow.createTextRow(
                        Strings.email_reminders_label,
                        Drawables.ic_dig_email_line,
                        Layouts.hs_action_sheet_row
                    ) { fragment.onDeleteSucceeded() }
                    SignatureRequestAction.DELETE_FOR_YOU -> ActionSheetRow.createIconRow(
                        Strings.delete_declined_label,
                        Colors.color__alert__text,
                        Drawables.ic_dig_delete_line,
                        Colors.color__alert__text,
                        Layouts.hs_action_sheet_row
                    ) { fragment.onDeleteDeclinedConfirmed() }
                    SignatureRequestAction.SIGN -> {
                        // A SIGN action without a signing URL yields no row.
                        val signingUrl = signatureRequest.signatureRequest.signingUrl
                        if (signingUrl != null) {
                            ActionSheetRow.createTextRow(
                                Strings.sign_label,
                                Drawables.ic_dig_signature_line,
                                Layouts.hs_action_sheet_row
                            ) { fragment.onSigningUrlOpened(signingUrl) }
                        } else {
                            null
                        }
                    }
                    SignatureRequestAction.SAVE -> ActionSheetRow.createTextRow(
                        Strings.save_to_device_button_label,
                        Drawables.ic_dig_download_line,
                        Layouts.hs_action_sheet_row
                    ) { fragment.onCancelSigning() }
                    SignatureRequestAction.SHARE -> ActionSheetRow.createTextRow(
                        Strings.share_button_label,
                        Drawables.ic_dig_share_line,
                        Layouts.hs_action_sheet_row
                    ) { fragment.onDeleteForYouConfirmed() }
                    SignatureRequestAction.DELETE_REQUEST -> ActionSheetRow.createIconRow(
                        Strings.delete_pending_label,
                        Colors.color__alert__text,
                        Drawables.ic_dig_delete_line,
                        Colors.color__alert__text,
                        Layouts.hs_action_sheet_row
                    ) { fragment.showDeletePendingDialog() }
                    else -> null
                }
                if (row != null) {
                    actionRows.add(row)
                }
            }
            // Replaces the stored sheet without dismissing any earlier one and without showing the
            // new one.
            fragment.actionSheetDialog = ActionSheetDialog.create(context, ActionSheetAdapter(layoutInflater, actionRows))
        }

    }
}

/*
 * A Fragment runs the success screen after a self-signed document, where the user can share the
 * signed PDF, save it to a folder, or finish. onViewCreated passes the signature and generated
 * filename from the args into the view model, then wires the Done button and the back button to
 * onDoneClicked. The action sheet rows call the view model, and the viewData it produces returns
 * through invalidate and renderState. renderState chooses by viewData type to open a share
 * chooser, a create-document picker, or a download snackbar. Picker results come back in
 * onActivityResult under request code 61 for saving and 62 for sharing, and most paths end by
 * calling resetState so the same prompt isn't handled twice. The dialog and snackbar controller
 * are released in onDestroyView.
 */
package com.dropbox.hellosign.signature.impl.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import actionsheet.ActionSheetAdapter
import actionsheet.ActionSheetDialog
import actionsheet.ActionSheetRow
import actionsheet.DividerItem
import app.download.snackbar.DownloadSnackbarController
import app.session.findComponentFromFragment
import app.session.getUserIdFromFragment
import app.session.hasComponentForFragment
import app.signing.ui.ActionSheetTitleItem
import app.ui.clicks.setClickListener
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.hellosign.signature.impl.R
import di.SelfSignSuccessFragmentComponent
import app.requestdetails.RequestDetailsFile
import app.logging.Logger2 as iLog
import signature.viewmodel.SelectSignersViewData
import signature.viewmodel.SelfSignSuccessViewModel
import signature.viewmodel.SelfSignSuccessViewState
import ui.bindings.SelfSignSuccessFragmentBinding
import java.util.ArrayList

class SelfSignSuccessFragment : Fragment(), MavericksView, ViewBindingHolder<SelfSignSuccessFragmentBinding> {

    private val viewModel: SelfSignSuccessViewModel by fragmentViewModel()

    override var binding: SelfSignSuccessFragmentBinding? = null
    /**
     * Kept as a field so renderState, the row handlers and onDestroyView can dismiss it; it is set
     * to null when the view is destroyed.
     */
    private var dialog: ActionSheetDialog? = null
    /**
     * Attached to the current view's content layout in onCreateView and detached in onDestroyView,
     * so it is bound to one view at a time.
     */
    private val documentActions: DownloadSnackbarController = DownloadSnackbarController()


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (hasComponentForFragment()) findComponentFromFragment(SelfSignSuccessFragmentComponent::class.java, getUserIdFromFragment(), false).inject()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = SelfSignSuccessFragmentBinding.inflate(inflater, container)
        bindLifecycle(binding)
        documentActions.attach(binding.contentLayout, resources)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching and dismissing before super keeps the snackbar and dialog from holding the
        // view that is being destroyed.
        documentActions.detach()
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.logSuccessAnalytics()
        viewModel.refreshAccountUsageInfo()

        // requireNotNull throws IllegalArgumentException when the args carry no signature, so the
        // screen fails at once rather than rendering without one.
        viewModel.onSignatureRequestLoaded(requireNotNull(viewModel.args.signature))
        viewModel.onFilenameGenerated(viewModel.args.generatedFilename)

        requireBinding {
            ViewCompat.setAccessibilityHeading(title, true)
            shareButton.setClickListener { showActionSheet() }
            doneButton.setClickListener { onDoneClicked() }
        }

        // Registered with this fragment as lifecycle owner, so back acts like Done only while the
        // fragment is active and returns the same result.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            onDoneClicked()
        }
    }


    fun firstClick() {
        // The share row handler; the same call is the retry action on the download-failed snackbar
        // in handleShareEvent.
        viewModel.onShareSignatureButtonClicked()
        dialog?.dismiss()
    }

    fun secondClick() {
        // The save row handler; the same call is the retry action on the download-failed snackbar
        // in handleCreateDocumentEvent.
        viewModel.prepareDefaultFilename()
        dialog?.dismiss()
    }

    /**
     * Implemented as Function0 so it can be passed as the snackbar action; it is only built in the
     * Downloaded branch of handleCreateDocumentEvent, which is what lets the cast below succeed.
     */
    inner class OpenPdfAction(
            private val event: SelectSignersViewData.PromptSavingSignatureRequest
    ) : Function0<Unit> {

        override fun invoke() {
            documentActions.dismiss()
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = (event.status as RequestDetailsFile.Downloaded).uri
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // When no app can view PDFs, the exception is caught and nothing else happens.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // no app is available to open the PDF
            }
        }
    }

    fun onDoneClicked() {
        // The view model is told first, then the signature from the args is returned under
        // signatureRequestResultExtra with RESULT_OK, and the host activity finishes.
        viewModel.onDoneClicked()
        val intent = Intent()
        intent.putExtra("signatureRequestResultExtra", viewModel.args.signature)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    override fun invalidate() {
        // withState reads the current state synchronously, so each invalidate renders the latest
        // viewData once.
        withState(viewModel) { renderState(it) }
    }

    private fun renderState(state: SelfSignSuccessViewState) {
        iLog.d(
                "SelfSignSuccessFragment",
                "invalidate called with state: " + state.viewData,
                null)

        // A viewData of any other type is ignored here.
        if (state.viewData is SelectSignersViewData.DefaultViewData) {
            handleLoadingState(state.viewData)
        } else if (state.viewData is SelectSignersViewData.PromptSavingSignatureRequest) {
            handleCreateDocumentEvent(state.viewData)
        } else if (state.viewData is SelectSignersViewData.PromptShareSignatureRequest) {
            handleShareEvent(state.viewData)
        }
    }

    private fun handleShareEvent(event: SelectSignersViewData.PromptShareSignatureRequest) {
        val status = event.status
        // Downloaded opens a chooser that can read the file through the granted URI permission;
        // Downloading shows progress; Failed offers a retry and resets the state.
        if (status is RequestDetailsFile.Downloaded) {
            val uri: Uri = event.status.uri
            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.type = "application/pdf"
            share.putExtra(Intent.EXTRA_STREAM, uri)
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Request code 62 marks the share chooser's return in onActivityResult.
            startActivityForResult(Intent.createChooser(share, getString(R.string.share_button_label)), 62)
            documentActions.dismiss()
        } else if (status is RequestDetailsFile.Downloading) {
            documentActions.showDownloading()
        } else if (status is RequestDetailsFile.Failed) {
            documentActions.showDownloadFailed { viewModel.onShareSignatureButtonClicked() }
            viewModel.resetState()
        }
    }

    private fun handleCreateDocumentEvent(event: SelectSignersViewData.PromptSavingSignatureRequest) {
        val status = event.status
        // ReadyToSave opens the system create-document picker with the filename filled in; the
        // chosen URI comes back under request code 61.
        if (status is RequestDetailsFile.ReadyToSave) {
            val filename = event.status.fileName
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "application/pdf"
            intent.putExtra(Intent.EXTRA_TITLE, filename)
            startActivityForResult(intent, 61)
        } else if (status is RequestDetailsFile.Downloading) {
            documentActions.showDownloading()
        } else if (status is RequestDetailsFile.Failed) {
            documentActions.showDownloadFailed { viewModel.prepareDefaultFilename() }
            viewModel.resetState()
        } else if (status is RequestDetailsFile.Downloaded) {
            // Downloaded in the save flow means the file is in place, so the snackbar offers to
            // open it, and the state is reset.
            documentActions.showDownloadComplete(OpenPdfAction(event))
            viewModel.resetState()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is not checked; a cancelled picker returns no data, which reaches resetState
        // instead of onSaveFolderSelected.
        if (requestCode == 61) {
            val uri: Uri? = data?.data
            if (uri != null) {
                viewModel.onSaveFolderSelected(uri)
            } else {
                viewModel.resetState()
            }
        }
        // Whatever the chooser returns, the temp file is cleared and the state is reset.
        if (requestCode == 62) {
            viewModel.clearTempFile()
            viewModel.resetState()
        }
    }

    /**
     * Shows the share and save options for the signed document.
     */
    fun showActionSheet() {
        // The adapter shows the items in the order added: the filename title, a divider, then the
        // share and save rows.
        val items = ArrayList<Any>()
        items.add(
                ActionSheetTitleItem(
                        viewModel.args.generatedFilename,
                        getString(R.string.pdf_document_label)
                )
        )
        items.add(DividerItem())
        items.add(ActionSheetRow.createTextRow(R.string.share_button_label, R.drawable.ic_dig_share_arrow_line, R.layout.hs_action_sheet_row,
                { firstClick() }))
        items.add(ActionSheetRow.createTextRow(R.string.save_to_device_button_label, R.drawable.ic_dig_download_line, R.layout.hs_action_sheet_row,
                { secondClick() }))

        dialog = ActionSheetDialog.create(
                requireContext(),
                ActionSheetAdapter(
                        layoutInflater,
                        items
                )
        )
    }

    private fun handleLoadingState(viewData: SelectSignersViewData.DefaultViewData) {
        // The hideActionSheet flag lets a state change close the sheet without a user action.
        if (viewData.hideActionSheet) dialog?.dismiss()
    }
}

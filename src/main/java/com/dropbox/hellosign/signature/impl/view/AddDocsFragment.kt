/*
 * Lets the user build the list of documents for a signature request, then moves on to choosing
 * signers. Documents arrive from a "startUri" argument, from the system picker through
 * onActivityResult with request code 42, or from the scanner through a registered result launcher.
 * Every path ends in addDocumentFromUri, which builds a SelectedDocInfo and adds it to both the
 * view model and the DocListAdapter. Three coroutines tied to the view lifecycle follow the view
 * model's cache-copy requests, loading flag and document list; an empty list opens the source
 * named by the "sourceType" argument. The binding lives from onCreateView to onDestroyView and is
 * reached through requireBinding.
 */
package com.dropbox.hellosign.signature.impl.view

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import actionsheet.ActionSheetAdapter
import actionsheet.ActionSheetDialog
import actionsheet.ActionSheetRow
import app.signature.ui.AddDocsListener
import app.signature.ui.DocListAdapter
import app.signature.ui.DragStartListener
import ui.bindings.AddDocsFragmentBinding
import app.parcel.getParcelableFromBundle
import app.ui.clicks.setClickListener
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.hellosign.signature.api.model.SignatureDocumentSourceType
import doctype.toDocumentType
import zalvolor.events.UploadType
import factory.AddDocsViewModelFactory
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.location.ScanLocation
import logging.Logger
import mimetypes.SafExportMimeTypes
import app.signing.model.SelectedDocInfo
import resources.R
import app.scanner.ScannerIntents
import scopes.getLifecycleScope
import app.session.findComponentFromFragment
import app.session.getUserIdFromFragment
import app.session.hasComponentForFragment
import app.model.UserState
import signature.viewmodel.AddDocsViewModel

class AddDocsFragment :
  Fragment(),
  DragStartListener,
  ViewBindingHolder<AddDocsFragmentBinding> {

  /**
   * The viewModels delegate reads this factory lazily on first access of viewModel, so it must be
   * injected before onViewCreated touches the view model.
   */
  @Inject lateinit var viewModelFactory: AddDocsViewModelFactory
  /**
   * Backing store for binding; set in onCreateView and nulled at the end of onDestroyView.
   */
  private var addDocsBinding: AddDocsFragmentBinding? = null
  internal val viewModel by viewModels<AddDocsViewModel> { viewModelFactory }
  /**
   * Built in onViewCreated from the adapter's drag helper; onStartDrag uses it to begin a drag.
   */
  private var itemTouchHelper: ItemTouchHelper? = null
  /**
   * Set by showActionSheet; the picker, scanner and camera paths dismiss it if one exists.
   */
  private var actionSheet: ActionSheetDialog? = null
  private val logTag = "AddDocsFragment"

  override var binding: AddDocsFragmentBinding?
    get() = addDocsBinding
    set(value) {
      addDocsBinding = value
    }

  @Inject lateinit var docScannerNavigator: ScannerIntents

  @Inject lateinit var helloSignUser: UserState.LoggedInUser

  /**
   * Matched in onActivityResult to recognise the result of the chooser started by
   * openDocumentPicker.
   */
  private val requestCode = 42
  /**
   * Registered as a property initializer so registration happens while the fragment is being
   * constructed; scanner results are routed to onDocumentPicked.
   */
  private val scannerLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult(),
    ::onDocumentPicked
  )
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Only when a component exists for this fragment is the AddDocsListener for the current user
    // looked up and given this fragment.
    if (this.hasComponentForFragment()) {
      findComponentFromFragment(AddDocsListener::class.java, getUserIdFromFragment(), false).onAddDocs(this)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewLifecycleOwner.getLifecycleScope().launch {
      // True copies the documents into the cache directory; false re-enables the buttons and
      // clears the loading state.
      viewModel.cacheCopyRequested.collect { requested ->
        if (requested) copyDocumentsToCache() else resetSelectionState()
      }
    }

    viewLifecycleOwner.getLifecycleScope().launch {
      viewModel.loading.collect(::setProgressVisible)
    }

    requireBinding {
      ViewCompat.setAccessibilityHeading(addDocsTitle, true)

      // A span count of 1 lays the documents out as a single column.
      val layoutManager = GridLayoutManager(activity, 1)
      selectedDocs.layoutManager = layoutManager
      // The adapter gets its own ArrayList built from a copy of the view model's selected docs, so
      // later additions are pushed to both sides; removals from the adapter are forwarded to
      // removeDocument.
      val docsAdapter = DocListAdapter(
        ArrayList(viewModel.copy().selectedDocs),
        this@AddDocsFragment,
        { doc -> viewModel.removeDocument(doc) }
      )
      selectedDocs.adapter = docsAdapter
      // The adapter's drag helper drives reordering once attached to the RecyclerView.
      itemTouchHelper = ItemTouchHelper(docsAdapter.dragHelper)
      itemTouchHelper?.attachToRecyclerView(selectedDocs)
      addMoreDocsButton.setClickListener { showActionSheet() }
      nextButton.setClickListener { onNextClicked() }
    }

    // The request is started before any start URI is added.
    viewModel.startSignatureRequest()

    val uri = arguments?.getParcelableFromBundle("startUri", Uri::class.java)
    Logger.debug(logTag, "got uri? $uri", null)
    if (uri != null) {
      addDocumentFromUri(uri)
      // Clearing the argument after use stops a later onViewCreated with the same arguments from
      // adding the document again.
      arguments?.putParcelable("startUri", null)
    }

    // Collected once the start document is in: the main dispatcher runs the collector at once, and
    // an empty first list opens the caller's source (the picker).
    viewLifecycleOwner.getLifecycleScope().launch {
      viewModel.documentList.collect(::onDocumentsUpdated)
    }
  }

  private fun onDocumentsUpdated(docs: List<SelectedDocInfo>) {
    // An empty list shows the copied state and opens a source; a non-empty list only re-enables
    // the controls.
    val showLoading = docs.isEmpty()
    if (showLoading) {
      viewModel.showDocsCopied()

      // A missing argument falls back to DOCS, so the first empty emission opens the document
      // picker.
      val sourceType = arguments?.getParcelableFromBundle("sourceType", SignatureDocumentSourceType::class.java) ?: SignatureDocumentSourceType.DOCS

      // DOCS and PHOTO both open the picker, SCANNER starts the scanner with the HOME_FAB
      // location, CAMERA navigates to the photo screen, and any other value does nothing.
      when (sourceType) {
        SignatureDocumentSourceType.DOCS -> openDocumentPicker()
        SignatureDocumentSourceType.PHOTO -> openDocumentPicker()
        SignatureDocumentSourceType.SCANNER -> launchDocScanner(ScanLocation.HOME_FAB)
        SignatureDocumentSourceType.CAMERA -> {
          findNavController().navigate(ActionOnlyNavDirections(R.id.action_addDocsFragment_to_takeDocPhotoFragment))
          actionSheet?.dismiss()
        }
        else -> {}
      }

      Logger.debug(logTag, "Source type $sourceType", null)
    } else {
      resetSelectionState()
    }
  }

  private fun resetSelectionState() {
    requireBinding {
      // Both buttons are enabled first; then the loading state is turned off.
      nextButton.isEnabled = true
      addMoreDocsButton.isEnabled = true
    }
    requireBinding(SetLoadingStateAction(loading = false))
  }

  private fun addDocumentFromUri(uri: Uri) {
    // Looked up before the scheme check, so both branches receive the resolver's MIME type, which
    // may be null.
    val type = requireContext().contentResolver.getType(uri)
    val selectedDocInfo = when {
      // The comparison is case-sensitive, so "FILE" takes the resolver branch. The name is the
      // path's last segment; checkNotNull throws if the URI has no path.
      uri.scheme.equals("file", ignoreCase = false) -> {
        val fileName = File(checkNotNull(uri.path)).name
        SelectedDocInfo(
          uri,
          fileName,
          null,
          type.toDocumentType()
        )
      }
      else -> {
        // For other schemes the name comes from the DISPLAY_NAME column. A null cursor, a missing
        // column or an empty result leaves info null, and nothing is added.
        var info: SelectedDocInfo? = null
        val cursor = requireContext().contentResolver.query(uri, null, null, null, null)

        // use closes the cursor even when reading fails.
        cursor?.use { c ->
          val nameIndex = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
          if (nameIndex >= 0 && c.moveToFirst()) {
            val name = c.getString(nameIndex)
            info = SelectedDocInfo(
              uri,
              name,
              null,
              type.toDocumentType()
            )
          }
        }
        info
      }
    }

    if (selectedDocInfo != null) {
      // The document goes to both the view model and the adapter so that the list on screen
      // matches the request.
      viewModel.addDocument(selectedDocInfo)
      requireBinding {
        (selectedDocs.adapter as DocListAdapter).addDoc(selectedDocInfo)
      }
    }
  }

  internal fun setProgressVisible(loading: Boolean) {
    requireBinding(SetLoadingStateAction(loading))
  }

  internal fun onNextClicked() {
    // Any shown error is cleared before moving on to signer selection.
    viewModel.dismissError()
    findNavController().navigate(ActionOnlyNavDirections(R.id.action_addDocsFragment_to_selectSignersFragment))
  }

  private fun copyDocumentsToCache() {
    // Copies go into the app's private cache directory.
    viewModel.copyDocumentsToCache(requireContext().cacheDir)
  }

  override fun onDestroyView() {
    // The helper is detached before it is dropped. The adapter must be cleared before binding is
    // set to null, because ClearAdapterAction runs through requireBinding.
    itemTouchHelper?.attachToRecyclerView(null)
    itemTouchHelper = null
    requireBinding(ClearAdapterAction)
    binding = null
    super.onDestroyView()
  }

  override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
    // Starts dragging the given item through the attached ItemTouchHelper, if any.
    itemTouchHelper?.startDrag(viewHolder)
  }

  /**
   * Called when an activity you launched exits, giving you the requestCode you started it with,
   * the resultCode it returned, and any additional data from it. The <var>resultCode</var>
   * will be [RESULT_CANCELED] if the activity explicitly returned that,
   * didn't return any result, or crashed during its operation.
   *
   * @param requestCode The integer request code originally supplied to
   * startActivityForResult(), allowing you to identify who this
   * result came from.
   * @param resultCode The integer result code returned by the child activity
   * through its setResult().
   * @param data An Intent, which can return result data to the caller
   * (various data can be attached to Intent "extras").
   */
  @Deprecated("Deprecated in Java")
  override fun onActivityResult(
    requestCode: @JvmSuppressWildcards Int,
    resultCode: @JvmSuppressWildcards Int,
    data: @JvmSuppressWildcards Intent?
  ) {
    /**
     * Handles the result when returning to the app or fragment from a previous activity.
     * This method checks if the incoming request code matches the current request code and
     * if the result data is not null. If both conditions are true, it retrieves the URI
     * from the incoming result data and adds a document from this URI.
     *
     * @param requestCode The request code passed to startActivityForResult.
     * @param resultCode The result code returned from the activity.
     * @param data The intent containing the result data.
     */
    if (requestCode == this.requestCode && data != null) {
      // The picked document's URI; a result without one is ignored.
      val uri = data.data
      if (uri != null) {
        addDocumentFromUri(uri)
      }
    }
  }

  private fun openDocumentPicker() {
    val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
      addCategory(Intent.CATEGORY_OPENABLE)
      type = "*/*"
      putExtra(Intent.EXTRA_MIME_TYPES, SafExportMimeTypes.mimeTypes())
    }
    // The chooser's result comes back through onActivityResult under requestCode.
    startActivityForResult(
      Intent.createChooser(intent, getString(R.string.select_documents_prompt)),
      requestCode
    )
    actionSheet?.dismiss()
  }

  private fun launchDocScanner(scanLocation: ScanLocation) {
    // Scans are tied to the logged-in user's id, and the result returns through scannerLauncher to
    // onDocumentPicked.
    docScannerNavigator.launchDocumentScanner(requireActivity(), helloSignUser.userId, scanLocation, scannerLauncher)
    actionSheet?.dismiss()
  }

  private fun onDocumentPicked(result: ActivityResult) {
    // Only RESULT_OK with a data URI adds a document; cancelled or empty results are dropped.
    if (result.resultCode == Activity.RESULT_OK) {
      result.data?.data?.let { uri ->
        addDocumentFromUri(uri)
      }
    }
  }

  private fun showActionSheet() {
    // Upload and scan rows are always added, and the photo row only on devices with any camera, so
    // the sheet has two or three rows.
    val actionSheetRows = arrayListOf<ActionSheetRow>()

    actionSheetRows.add(
      ActionSheetRow.createTextRow(
        R.string.upload_files_action,
        R.drawable.ic_dig_upload_file_line,
        R.layout.hs_action_sheet_row,
        { onUploadFilesClicked() }
      )
    )
    if (requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
      actionSheetRows.add(
        ActionSheetRow.createTextRow(
          R.string.take_photo_action,
          R.drawable.ic_dig_camera_line,
          R.layout.hs_action_sheet_row,
          { onTakePhotoClicked() }
        )
      )
    }
    actionSheetRows.add(
      ActionSheetRow.createTextRow(
        R.string.scan_document_action,
        R.drawable.ic_dig_scan_line,
        R.layout.hs_action_sheet_row,
        { onScanDocumentClicked() }
      )
    )

    // The dialog is kept in actionSheet so that the row handlers can dismiss it.
    actionSheet = ActionSheetDialog.create(
      requireContext(),
      ActionSheetAdapter(layoutInflater, actionSheetRows)
    )
  }

  fun onUploadFilesClicked() {
    // Each handler records the chosen upload type in the view model before acting.
    viewModel.onUploadTypeSelected(UploadType.UPLOAD_FILE)
    openDocumentPicker()
  }

  fun onTakePhotoClicked() {
    viewModel.onUploadTypeSelected(UploadType.TAKE_PHOTO)
    findNavController().navigate(ActionOnlyNavDirections(R.id.action_addDocsFragment_to_takeDocPhotoFragment))
    actionSheet?.dismiss()
  }

  fun onScanDocumentClicked() {
    viewModel.onUploadTypeSelected(UploadType.SCAN_DOCUMENT)
    launchDocScanner(ScanLocation.ADD_DOCS)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The inflated binding is stored so that requireBinding can reach it until onDestroyView.
    val binding = AddDocsFragmentBinding.inflate(inflater, container)
    this.binding = binding
    return binding.root
  }

  fun onSheetDismissed(dialog: DialogInterface) {
    // Dismissing the sheet shows the same copied state that an empty document list shows.
    viewModel.showDocsCopied()
  }

  companion object {
    internal const val NO_FLAGS = 0
  }
}

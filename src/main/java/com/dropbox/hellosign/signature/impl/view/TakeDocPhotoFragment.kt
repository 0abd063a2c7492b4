/*
 * Runs a camera screen that captures a document photo. onResume either starts the camera or
 * requests camera permission. startCamera hands a provider future to CameraSetupAction, which
 * stores the preview, capture and provider here through the companion and binds them; onPause
 * cancels that future and detaches the preview. invalidate renders Mavericks state: it shows the
 * capture UI or the photo preview, and once the photo is saved it passes a SelectedDocInfo to
 * viewModel.addSigner, resets state and navigates to the add-docs screen.
 */
package com.dropbox.hellosign.signature.impl.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.hellosign.signature.api.model.SignatureDocumentSourceType
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import androidx.viewbinding.ViewBinding
import app.logging.Logger2
import app.ui.clicks.DbxAlertDialogBuilder
import app.ui.clicks.setClickListener
import app.session.getUserIdFromFragment
import app.session.hasComponentForFragment
import app.session.findComponentFromFragment
import app.signature.ui.TakeDocPhotoDialogCancelListener
import app.signature.ui.TakeDocPhotoNavigateClickListener
import app.signature.ui.ResetListener
import signature.viewmodel.TakeDocPhotoViewModel
import signature.viewmodel.TakeDocPhotoViewData
import ui.bindings.TakeDocPhotoFragmentBinding
import resources.R as FR
import app.signing.model.CapturedPhotoMetadata
import app.signing.model.DocumentType
import app.signing.model.SelectedDocInfo
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import androidx.navigation.fragment.findNavController

class TakeDocPhotoFragment : Fragment(), MavericksView, ViewBindingHolder<TakeDocPhotoFragmentBinding> {

  internal val TAG = "TakeDocPhotoFragment"

  /**
   * This is the backing store that ViewBindingHolder reads and writes through the binding
   * property.
   */
  private var photoBinding: TakeDocPhotoFragmentBinding? = null

  internal val viewModel: TakeDocPhotoViewModel by fragmentViewModel()

  /**
   * Set in onCreate from the view model; createOutputFile throws if called earlier, because the
   * lateinit is still unset.
   */
  private lateinit var outputDirectory: File
  /**
   * Created on each onAttach and shut down in onDestroy.
   */
  private lateinit var cameraExecutor: ExecutorService
  /**
   * Replaced by CameraSetupAction each time setup runs, and bound together with preview.
   */
  internal var imageCapture: ImageCapture? = null
  /**
   * Null until setup first succeeds; bindCameraUseCases returns early while it is null.
   */
  private var cameraProvider: ProcessCameraProvider? = null
  private var preview: Preview? = null
  /**
   * Holds only the latest future, so onPause can cancel it; startCamera overwrites it on every
   * resume.
   */
  private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null

  override var binding: TakeDocPhotoFragmentBinding?
    get() {
      return photoBinding
    }
    set(binding) {
      this.photoBinding = binding
    }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // ResetListener is notified only when the session has a component for this fragment.
    if (hasComponentForFragment(this)) {
      findComponentFromFragment(
        this,
        ResetListener::class.java,
        getUserIdFromFragment(this),
        false,
      ).onReset()
    }

    cameraExecutor = Executors.newSingleThreadExecutor()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Resolved before any view exists, so output files can be named as soon as the capture UI
    // appears.
    outputDirectory = viewModel.getFile()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val binding = TakeDocPhotoFragmentBinding.inflate(inflater, container)
    bindLifecycle(binding)

    binding.captureButton.setClickListener(TakeDocPhotoNavigateClickListener(this))

    return binding.root
  }

  override fun onDestroy() {
    super.onDestroy()

    // shutdown lets queued tasks finish but refuses new ones.
    cameraExecutor.shutdown()
  }

  override fun onPause() {
    super.onPause()

    // Cancel the pending camera provider and detach the preview
    cameraProviderFuture?.cancel(true)
    // Clearing the field leaves nothing to cancel until the next startCamera stores a new future.
    cameraProviderFuture = null
    // A null surface provider stops the preview from drawing into the view while paused; the next
    // resume builds a new preview.
    preview?.setSurfaceProvider(null)
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray,
  ) {
    // Only REQUEST_CODE_PERMISSIONS is handled; results for other codes are ignored.
    when (requestCode) {
      REQUEST_CODE_PERMISSIONS -> {
        // Re-checks through checkSelfPermission instead of reading grantResults.
        if (hasCameraPermission()) {
          startCamera()
        } else {
          Toast.makeText(
            requireContext().applicationContext,
            getString(FR.string.permission_not_granted_label),
            Toast.LENGTH_LONG
          ).show()
          // On denial the user sees a toast and the activity finishes, so the screen never stays
          // open without camera access.
          requireActivity().finish()
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()

    // Setup can run again after a permission grant; bindCameraUseCases unbinds first, so repeated
    // setups replace the use cases instead of adding to them.
    if (hasCameraPermission()) {
      startCamera()
    } else {
      requestPermissions(cameraPermissions, REQUEST_CODE_PERMISSIONS)
    }
  }

  override fun invalidate() {
    // Mavericks calls invalidate on state changes, and withState reads the current state
    // synchronously.
    Logger2.debug(TAG, "invalidate", null)
    withState(viewModel) { state ->
      Logger2.debug(TAG, "invalidate called with state: " + state.viewData, null)
      // Empty restores the capture UI, ShowImage shows the captured photo, and ImageSaved moves
      // on to the next screen. Any other state leaves the view unchanged.
      when (val viewData = state.viewData) {
        is TakeDocPhotoViewData.Empty -> requireBinding(ShowTakePhotoStateAction(this))
        is TakeDocPhotoViewData.ShowImage ->
          requireBinding(ShowDocumentPreviewAction(viewData.capturedPhotoMetadata, this))
        is TakeDocPhotoViewData.ImageSaved -> handleCapturedPhoto(viewData.capturedPhotoMetadata, this)
        else -> Unit
      }
    }
  }

  private fun hasCameraPermission(): Boolean {
    // Starts at true and ANDs each result, so every listed permission must be granted; the list
    // here holds only CAMERA.
    var hasPermission = true
    for (permission in cameraPermissions) {
      hasPermission = hasPermission and (ContextCompat.checkSelfPermission(
        requireContext(),
        permission,
      ) == PackageManager.PERMISSION_GRANTED)
    }
    return hasPermission
  }

  private fun startCamera() {
    // ListenableFuture tracks when the camera provider is ready to be used
    val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> =
      ProcessCameraProvider.getInstance(requireContext())

    // Sets up the camera once the above future completes
    cameraProviderFuture.addListener(
      CameraSetupAction(this, cameraProviderFuture),
      ContextCompat.getMainExecutor(requireActivity()),
    )
    // Stored after addListener so onPause can cancel it; an already completed future still runs
    // the listener on the main executor.
    this.cameraProviderFuture = cameraProviderFuture
  }

  internal companion object {
    /** Static fields the Java listeners read first, so this class is initialized before they act. */
    @JvmField val INIT_FLAG: Int = 0
    @JvmField val stability: Int = 0

    /**
     * Returns without binding if no provider is stored. Otherwise it unbinds all use cases and
     * binds the stored preview and imageCapture to the back camera under this fragment's
     * lifecycle.
     */
    fun bindCameraUseCases(fragment: TakeDocPhotoFragment) {
      val cameraProvider = fragment.cameraProvider ?: return
      // Unbind before binding the use cases again
      cameraProvider.unbindAll()
      cameraProvider.bindToLifecycle(
        fragment,
        CameraSelector.DEFAULT_BACK_CAMERA,
        fragment.preview,
        fragment.imageCapture,
      )
    }

    /**
     * Creates a timestamped JPEG [File] in the fragment's output directory.
     */
    fun createOutputFile(fragment: TakeDocPhotoFragment): File {
      // Names have millisecond precision: the pattern yields 23 characters before ".jpg", and
      // Locale.US keeps the digits ASCII whatever the device locale.
      return File(
        fragment.outputDirectory,
        SimpleDateFormat(
          "yyyy-MM-dd-HH-mm-ss-SSS",
          Locale.US,
        ).format(System.currentTimeMillis()) + ".jpg",
      )
    }

    /**
     * This accessor and the setters below let CameraSetupAction read and write the fragment's
     * private camera fields.
     */
    fun previewOf(fragment: TakeDocPhotoFragment): Preview? {
      return fragment.preview
    }

    fun handleCapturedPhoto(capturedPhotoMetadata: CapturedPhotoMetadata, fragment: TakeDocPhotoFragment) {
      // The URI, name and content file all derive from photoFile and are packaged as an IMAGE
      // document.
      val uri: Uri = Uri.fromFile(capturedPhotoMetadata.photoFile)
      val fileName: String = capturedPhotoMetadata.photoFile.name
      val contentFile: File = capturedPhotoMetadata.photoFile

      val info = SelectedDocInfo(
        uri,
        fileName,
        contentFile,
        DocumentType.IMAGE,
      )

      // Invoked by invalidate for ImageSaved; the view model is updated before navigating with
      // CAMERA as the source and null as the second argument.
      fragment.viewModel.addSigner(info)
      fragment.viewModel.resetState()
      fragment.findNavController().navigate(
        ActionTakeDocPhotoToAddDocs(
          SignatureDocumentSourceType.CAMERA,
          null,
        ),
      )
    }

    fun handleCaptureError(capturedPhotoMetadata: CapturedPhotoMetadata, fragment: TakeDocPhotoFragment) {
      // Disables the buttons through DisableButtonsAction, then asks the view model to save the
      // captured photo's metadata.
      fragment.requireBinding(DisableButtonsAction)
      fragment.viewModel.saveCapturedPhoto(capturedPhotoMetadata)
    }

    fun setCameraProvider(fragment: TakeDocPhotoFragment, cameraProvider: ProcessCameraProvider) {
      fragment.cameraProvider = cameraProvider
    }

    fun setImageCapture(fragment: TakeDocPhotoFragment, imageCapture: ImageCapture) {
      fragment.imageCapture = imageCapture
    }

    fun setPreview(fragment: TakeDocPhotoFragment, preview: Preview) {
      fragment.preview = preview
    }

    /**
     * Lists the permissions that hasCameraPermission checks and onResume requests.
     */
    private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
    /**
     * Matched in onRequestPermissionsResult to recognise this fragment's permission request.
     */
    private const val REQUEST_CODE_PERMISSIONS = 61
  }

  /**
   * CameraSetupAction calls this when getting the provider or binding throws; the OK button uses
   * TakeDocPhotoDialogCancelListener.
   */
  fun showErrorDialog() {
    val builder = DbxAlertDialogBuilder(requireActivity())
    builder.setTitle(getString(FR.string.generic_hellosign_error_title))
    builder.setMessage(getString(FR.string.generic_hellosign_error_message))
    builder.setPositiveButton(
      getString(FR.string.ok_button),
      TakeDocPhotoDialogCancelListener(this),
    )
    builder.create().show()
  }
}

/*
 * Runs the document scanner's camera screen: it shows a live preview on a TextureView, runs page
 * detection on preview frames in the background, and turns either a camera shot or a
 * gallery-picked image into a scan job whose result finishes the activity. onCreate wires up the
 * DI components, the session, auto-capture, analytics and the permission request, but the camera
 * preview is only created once the surface texture becomes available, and that same callback
 * resumes the permission request. Each surface update starts at most one detection coroutine,
 * whose quad is drawn on the overlay and fed to the auto-capture manager. The manager's lock
 * callbacks, routed through a weakly held delegate, animate the progress ring, and a completed
 * ring takes the picture. The page detector is loaded and closed on one background thread and
 * shared with the detection and scan jobs through an AtomicReference, while the toggles, session
 * id and analytics survive recreation through the saved-state bundle.
 */
package com.dropbox.core.docscanner_new.activity

import analytics.AnalyticsCollectorType
import analytics.AnalyticsCollectors
import analytics.ScanEvent
import analytics.ScanEventHandler
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import app.docscanner.callbacks.AutoCaptureRunnable
import app.docscanner.callbacks.PriorityThreadFactory
import app.docscanner.callbacks.ProgressRingRunnable
import app.pageviewer.CameraPreview
import com.dropbox.base.error.DropboxException
import com.dropbox.common.activity.BaseActivity
import com.dropbox.core.docscanner_new.DetectorType
import com.dropbox.core.docscanner_new.DocumentScanner
import com.dropbox.core.docscanner_new.NewShimAutoCaptureDelegate
import com.dropbox.core.docscanner_new.NewShimAutoCaptureManager
import com.dropbox.core.docscanner_new.PageDetector
import com.dropbox.core.docscanner_new.R
import com.dropbox.core.docscanner_new.Quadrilateral
import com.dropbox.core.docscanner_new.ScanSession
import com.dropbox.core.docscanner_new.activity.views.AutoCaptureProgressView
import com.dropbox.core.docscanner_new.activity.views.RectifiedFrameView
import com.dropbox.kaiken.scoping.AuthRequiredActivity
import app.di3.AppComponent
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import app.logging.Logger2
import app.scanner.ScannerIntents
import app.parcel.getParcelableFromBundle
import app.permission.PermissionManager
import app.permission.PermissionProcessor
import app.permission.PermissionRequest
import app.permission.RationaleDialogSettings
import app.docgen.AbstractScanProcessor
import app.docgen.AssetScanProcessor
import app.docgen.CameraCaptureScanJobParams
import app.docgen.FindRectifiedFrameJobParams
import app.docgen.launchFindRectifiedFrame
import app.docgen.GalleryImageScanJobParams
import app.docgen.ImageUriScanJob
import app.docgen.OrientationSensorListener
import results.OnImageReady
import exceptions.ScannerException
import androidx.lifecycle.lifecycleScope
import valvono.settings.EnhancementStore
import app.icons.applyStatusBarColor
import text.LogTags
import app.threads.NamedThreadFactory
import timing.Stopwatch
import app.ui.clicks.AccessibilityUtils
import ui.ClickUtils

/**
 * Page capture activity. Supports image capture as well as choosing existing photos from the gallery.
 */
class PageCaptureActivity : BaseActivity(),
    AuthRequiredActivity,
    Camera.PictureCallback,
    TextureView.SurfaceTextureListener,
    AutoCaptureProgressView.CompletionListener,
    OnImageReady
{

    companion object {
        private val TAG = LogTags.create(PageCaptureActivity::class.java)

        /**
         * Builds a FOREST_STREAMING page detector from the app's assets and logs how long
         * construction took. The activity calls it on its loader thread through loadPageDetector
         * and also hands it to AssetScanProcessor as a detector factory.
         */
        fun createForestStreamingPageDetector(assetManager: AssetManager): PageDetector {
            val startTime = System.currentTimeMillis()
            val builder = PageDetector.Builder()
            builder.setAssetManager(assetManager)
            builder.setDetectorType(DetectorType.FOREST_STREAMING)
            val detector = builder.build()
            Logger2.logDebugFormat(TAG, "Page detector initialized in %d ms", System.currentTimeMillis() - startTime)
            return detector
        }
    }

    /*
     * Activity UI and state.
     */

    // Buttons.
    private lateinit var autoCaptureButton: TextView
    // The flash and torch buttons are hidden when the preview reports no flash, and their enabled
    // state is only changed while a flash exists.
    private lateinit var flashButton: ImageView
    private lateinit var torchButton: ImageView
    private lateinit var captureButton: ImageView
    // The ring is animated by runnables posted to the main looper, and this activity is registered
    // as its completion listener.
    private lateinit var autoCaptureProgressRing: AutoCaptureProgressView

    // Other widgets.
    private lateinit var textureView: TextureView
    private lateinit var rectifiedFrameView: RectifiedFrameView
    internal lateinit var cameraControls: ViewGroup
    // Created in onSurfaceTextureAvailable, so it stays null until the TextureView's surface
    // exists; that is why most methods check it before use.
    internal var cameraPreview: CameraPreview? = null
    private lateinit var sensorHelper: OrientationSensorListener

    /*
     * Session, analytics and components.
     */
    private lateinit var scannerSession: ScanSession
    // Built fresh on first launch and restored from the saved state afterwards, then saved again
    // in onSaveInstanceState and passed to each new CameraPreview.
    private lateinit var analyticsData: AnalyticsCollectors
    internal lateinit var docScannerAnalyticsLogger: ScanEventHandler
    private lateinit var documentScannerDiskStorage: EnhancementStore
    private lateinit var documentScanner: DocumentScanner
    private lateinit var docScannerNavigator: ScannerIntents
    private lateinit var ioDispatcher: CoroutineDispatcher

    /*
     * State for frame processing.
     */
    private val frameTimer = Stopwatch.create()
    // Non-null while a frame detection is in flight. onSurfaceTextureUpdated starts a new
    // detection only when this is null, and onRectifiedFrameFound and onPause clear it.
    private var detectionJob: Job? = null
    // Holds the scan job for a captured or picked image. A gallery result stores it unstarted for
    // onResumeSafely to run, and onPause cancels and clears it.
    private var pendingImageTask: AbstractScanProcessor? = null
    // The outer reference is null before onCreate and after onDestroy. The inner value is null
    // until the background load completes and again after onDestroy closes it. Detection and scan
    // jobs receive the reference itself rather than the detector.
    private var pageDetectorRef: AtomicReference<PageDetector?>? = null

    /*
     * Auto-capture state.
     */
    private lateinit var autoCaptureManager: NewShimAutoCaptureManager
    // True only when auto-capture setup in onCreate succeeded; it gates the ring callbacks and the
    // auto-capture button's visibility.
    private var autoCaptureReady = false
    // The user's toggle, on by default. It is combined with autoCaptureReady or with the controls'
    // state before the manager is enabled.
    private var autoCaptureEnabled = true

    /*
     * Permissions, background work and capture settings.
     */
    private lateinit var permissionsManager: PermissionManager
    private lateinit var permissionProcessor: PermissionProcessor
    // A single-thread executor, so the detector load and the later close run in the order they
    // were submitted.
    private var executor: ExecutorService? = null
    private var flashEnabled = false
    private var torchEnabled = false
    // The id of the page to be replaced, or null for a new page. It adds
    // KEY_ATTEMPTED_TO_RETAKE_PAGE to results and is passed to both kinds of scan job.
    private var retakePageId: Long? = null

    // Shows a toggle's state through isActivated for styling and through the spoken on/off
    // description, and sets the accessibility click label to the control's name.
    private fun updateToggleButton(view: View, @StringRes description: Int, enabled: Boolean) {
        view.isActivated = enabled
        view.contentDescription = getString(if (enabled) R.string.control_on_state else R.string.control_off_state)
        AccessibilityUtils.setAccessibilityClickLabel(view, getString(description), false)
    }

    // Flips flash mode and clears the torch flag, showing the torch button as off, so at most one
    // of the two buttons appears on. If the preview is still null, only the flags change.
    fun toggleFlash() {
        flashEnabled = !flashEnabled
        updateToggleButton(
            flashButton,
            R.string.docscanner_toggle_flash_button_description,
            flashEnabled
        )
        updateToggleButton(
            torchButton,
            R.string.docscanner_toggle_flashlight_button_description,
            false
        )
        torchEnabled = false
        cameraPreview?.setFlashOn(flashEnabled)
    }

    // Mirror of toggleFlash: flips the torch, then clears the flash flag and shows the flash
    // button as off.
    fun toggleTorch() {
        torchEnabled = !torchEnabled
        updateToggleButton(
            flashButton,
            R.string.docscanner_toggle_flash_button_description,
            false
        )
        updateToggleButton(
            torchButton,
            R.string.docscanner_toggle_flashlight_button_description,
            torchEnabled
        )
        flashEnabled = false
        cameraPreview?.setTorch(torchEnabled)
    }

    // Stops auto-capture and resets the ring before launching the gallery picker, so no automatic
    // shot fires meanwhile. A DropboxException here is only logged, and the picker still opens.
    // The result comes back through onActivityResultReceived, which re-enables auto-capture.
    fun openCameraRoll() {
        try {
            autoCaptureManager.setEnabled(false)
            autoCaptureProgressRing.reset()
        } catch (e: DropboxException) {
            Logger2.logDebug(TAG, "Failed to disable auto capture ring.", null)
        }
        docScannerNavigator.pickImage(this)
        // Logged as its own screen view named camera_roll, built directly rather than taken from
        // analyticsData.
        val event = ScanEvent.ScreenView(null)
        event.screenName = "camera_roll"
        synchronized(event) {
            docScannerAnalyticsLogger.onScreenView(event)
        }
    }

    // Flips the user's choice, updates the button and the manager, then runs the broken-lock path
    // to reset the ring. If setEnabled throws, the ring reset is skipped even though the flag and
    // button already show the new state.
    fun toggleAutoCapture() {
        autoCaptureEnabled = !autoCaptureEnabled
        updateToggleButton(
            autoCaptureButton,
            R.string.docscanner_toggle_auto_capture_button_description,
            autoCaptureEnabled
        )
        try {
            autoCaptureManager.setEnabled(autoCaptureEnabled)
            // Calling this will bring things back to a good default state, such as aborting any in-progress
            // auto-captures and resetting the progress ring to its initial state.
            onAutoCaptureBroken()
        } catch (e: DropboxException) {
            Logger2.logDebug(TAG, "Failed to toggle auto capture.", null)
        }
    }

    // Runs on the executor thread. It returns without loading when onDestroy has already cleared
    // pageDetectorRef. compareAndSet only fills an empty reference, so a detector that is already
    // installed stays in place.
    private fun loadPageDetector() {
        val detectorRef = pageDetectorRef ?: return
        val detector = createForestStreamingPageDetector(assets)
        detectorRef.compareAndSet(null, detector)
    }

    // Called when a scan job reports its result, after stopping the preview; checkNotNull throws
    // IllegalStateException if no preview was ever created. A true flag logs the captured page
    // with its source and returns RESULT_OK with the page id to scroll to, while false takes the
    // cancel path. Either way the activity finishes.
    private fun finishWithResult(
        dropboxImageList: Boolean,
        pageIdToScrollTo: Long,
        source: ScanEventHandler.PageSource
    ) {
        val preview = checkNotNull(cameraPreview)
        preview.stopPreview()

        if (dropboxImageList) {
            docScannerAnalyticsLogger.onCapturedPage(source)

            val result = Intent()
            result.putExtra("KEY_SCROLL_PAGE_ID", pageIdToScrollTo)
            // The retake flag is added only when this screen was opened to replace an existing
            // page.
            if (retakePageId != null) {
                result.putExtra("KEY_ATTEMPTED_TO_RETAKE_PAGE", true)
            }
            setResult(RESULT_OK, result)
        } else {
            setCancelledResult()
        }
        finish()
    }

    // Leaves both buttons untouched when no preview exists yet. onResumeSafely calls it after the
    // controls have been enabled.
    internal fun hideFlashAndTorchIfUnavailable() {
        val preview = cameraPreview
        if (preview != null) {
            if (!preview.hasFlash()) {
                flashButton.visibility = View.GONE
                torchButton.visibility = View.GONE
            }
        }
    }

    // Opens the camera through the preview. A false result, a null preview or any exception counts
    // as unavailable, which shows a toast and finishes the activity.
    internal fun checkCameraAvailable(preview: CameraPreview?) {
        // Check to see if it is available - always call open
        val available = try {
            val cameraPreview = checkNotNull(preview)
            cameraPreview.open()
        } catch (e: Exception) {
            false
        }
        if (!available) {
            ClickUtils.showToast(
                this,
                R.string.docscanner_camera_unavailable
            )
            finish()
        }
    }

    // Cancels without data for a new page. When a page was being replaced, the result still
    // carries the retake flag so the caller can tell the attempt apart.
    internal fun setCancelledResult() {
        if (retakePageId == null) {
            setResult(RESULT_CANCELED)
        } else {
            val result = Intent()
            result.putExtra("KEY_ATTEMPTED_TO_RETAKE_PAGE", true)
            setResult(RESULT_CANCELED, result)
        }
    }

    // Flash and torch enablement is only touched when a preview exists and has a flash. The
    // manager is enabled only when both the requested state and the user's toggle are on; for
    // example, enabled true with the toggle off leaves auto-capture disabled.
    private fun setControlsEnabled(enabled: Boolean) {
        val preview = cameraPreview
        if (preview != null && preview.hasFlash()) {
            flashButton.isEnabled = enabled
            torchButton.isEnabled = enabled
        }
        autoCaptureButton.isEnabled = enabled
        captureButton.isEnabled = enabled
        try {
            autoCaptureManager.setEnabled(enabled && autoCaptureEnabled)
        } catch (e: DropboxException) {
            Logger2.logDebug(TAG, "Failed to enable auto capture.", null)
        }
    }

    // Shared by the capture button (takePhoto false) and ring completion (takePhoto true). It
    // stops auto-capture, resets the ring and disables the controls, then asks the preview to take
    // a picture with this activity as the callback, which lands in onPictureTaken. If the preview
    // isn't running, no picture is requested and the controls stay disabled until the next
    // onResumeSafely.
    fun resetAutoCaptureSession(takePhoto: Boolean) {
        try {
            autoCaptureManager.setEnabled(false)
            autoCaptureProgressRing.reset()
            if (cameraPreview != null) {
                setControlsEnabled(false)
                if (checkNotNull(cameraPreview).isPreviewing()) {
                    checkNotNull(cameraPreview).takePicture(this, takePhoto)
                }
            }
        } catch (e: DropboxException) {
            Logger2.logDebug(TAG, "Failed to reset auto-capture session.", null)
        }
    }

    // Loader handed to ImageUriScanJob for gallery images.
    @Suppress("DEPRECATION")
    private fun getBitmapFromUri(imageUri: Uri): Bitmap =
        MediaStore.Images.Media.getBitmap(contentResolver, imageUri)

    // Called by the progress ring when its animation finishes. A DropboxException from the lock
    // check is logged, and no picture is taken.
    override fun onComplete() {
        try {
            if (autoCaptureManager.isCaptureLockActive()) {
                // The capture lock is still held once the ring completes, so take the photo.
                resetAutoCaptureSession(true)
            }
        } catch (e: DropboxException) {
            Logger2.logDebug(TAG, "Failed to verify capture lock", null)
        }
    }

    // The sensor listener is registered first so auto-capture knows the device orientation. A
    // pending image task, such as one stored by a gallery result, is started with the preview
    // stopped and the overlay cleared. Otherwise an existing idle preview is reopened and the
    // saved flash and torch states are applied. The controls are enabled in every case.
    override fun onResumeSafely() {
        super.onResumeSafely()

        // Needed to tell auto-capture when we're vertical.
        sensorHelper.register()
        if (pendingImageTask != null) {
            cameraPreview?.stopPreview()
            rectifiedFrameView.clearRectifiedFrame()
            checkNotNull(pendingImageTask).startProcessing(this, lifecycleScope)
        } else if (cameraPreview != null && !checkNotNull(cameraPreview).isPreviewing()) {
            // Everything is initialized. Fire-up the camera preview.
            val preview = checkNotNull(cameraPreview)
            checkCameraAvailable(preview)
            preview.setFlashOn(flashEnabled)
            preview.setTorch(torchEnabled)
        }
        // Enable everything.
        setControlsEnabled(true)
        hideFlashAndTorchIfUnavailable()
    }

    // Logs the cancel tap and sets the cancel result before super finishes the activity, so the
    // caller still learns about an attempted retake.
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        docScannerAnalyticsLogger.onCameraTappedCancel()
        setCancelledResult()
        super.onBackPressed()
    }

    // Sets up the screen in a fixed order: layout, an auth check that may return early, DI
    // components, views, intent and session data, the detector loader thread, auto-capture,
    // analytics, restored toggles, permissions, the sensor listener and click handlers. The camera
    // itself is not opened here; it starts once the TextureView reports its surface.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_docscanner_page_capture_activity)
        applyStatusBarColor(this, null, R.color.color__alwaysdark__background)
        if (finishIfInvalidAuth()) return

        // Components (from DI).
        val component = resolveDependencyProvider() as AppComponent
        permissionsManager = component.permissionsManager()
        documentScannerDiskStorage = component.documentScannerDiskStorage()
        documentScanner = component.getDocumentScanner()
        docScannerNavigator = component.getScanTracker()
        ioDispatcher = component.accountsApi.io
        pageDetectorRef = AtomicReference()
        autoCaptureManager = NewShimAutoCaptureManager.create()

        // Buttons.
        autoCaptureButton = findViewById<View>(R.id.auto_capture_toggle) as TextView
        flashButton = findViewById<View>(R.id.flash_toggle) as ImageView
        torchButton = findViewById<View>(R.id.torch_toggle) as ImageView
        captureButton = findViewById<View>(R.id.capture_button) as ImageView
        autoCaptureProgressRing = findViewById<View>(R.id.progress_ring) as AutoCaptureProgressView

        // Other widgets.
        textureView = findViewById<View>(R.id.texture_view) as TextureView
        rectifiedFrameView = findViewById<View>(R.id.quad_view) as RectifiedFrameView
        cameraControls = findViewById<View>(R.id.camera_controls) as ViewGroup

        // Read intent parameters
        retakePageId = intent.getLongExtra("KEY_OPTIONAL_PAGE_ID_TO_BE_REPLACED", -1L).let { if (it == -1L) null else it }

        // Read the session id.
        val sessionId: String
        // After recreation the saved session id takes precedence over the intent's. A missing id
        // from either source throws ScannerException.
        if (savedInstanceState == null) {
            sessionId = intent.getStringExtra("KEY_SESSION_ID")
                ?: throw ScannerException("Missing intent extra for session id: %s", "KEY_SESSION_ID")
        } else {
            sessionId = savedInstanceState.getString("KEY_SESSION_ID")
                ?: throw ScannerException("Missing SIS session id: %s", "KEY_SESSION_ID")
        }

        // Look up the session.
        scannerSession = documentScanner.getSession(sessionId) ?: let {
            // If no session matches the id, the screen closes with the cancel result and skips the
            // rest of setup.
            setCancelledResult()
            finish()
            return
        }

        retakePageId = intent.getLongExtra("KEY_OPTIONAL_PAGE_ID_TO_BE_REPLACED", -1L).let { if (it == -1L) null else it }

        // A single background thread loads the page detector.
        executor = Executors.newSingleThreadExecutor(
            NamedThreadFactory.builder(PageCaptureActivity::class.java).build(PriorityThreadFactory())
        )

        // Initialize auto-capture support if available.
        try {
            // A DropboxException anywhere in this block leaves autoCaptureReady false. The
            // delegate holds the activity only weakly, so the manager does not keep it alive
            // through the delegate.
            autoCaptureManager.setFilterForAccelerationEnabled(true)
            autoCaptureManager.setAutoCaptureDelegate(WeakAutoCaptureDelegate(this), 1.0)

            // Auto-capture is enabled and will start sending notifications right away.
            autoCaptureReady = true
        } catch (e: DropboxException) {
            Logger2.logDebug(TAG, "Failed to enable auto-capture.", null)
        } finally {
            // Runs whether or not setup failed. INVISIBLE rather than GONE keeps the button's
            // space in the layout.
            autoCaptureButton.visibility = if (autoCaptureReady) View.VISIBLE else View.INVISIBLE
        }

        // Initialize analytics.
        analyticsData = if (savedInstanceState == null) {
            // First launch starts fresh collectors for camera start, photo tap and screen view.
            // After recreation the parcelled collectors are restored instead, so their data
            // carries across.
            AnalyticsCollectors(
                AnalyticsCollectorType.CAMERA_START,
                AnalyticsCollectorType.CAMERA_TAPPED_TAKE_PHOTO,
                AnalyticsCollectorType.SCREEN_VIEW
            )
        } else {
            savedInstanceState.getParcelableFromBundle("KEY_ANALYTICS_DATA", AnalyticsCollectors::class.java)
                ?: throw ScannerException("Missing SIS key: %s", "KEY_ANALYTICS_DATA")
        }
        // The session's callback is the analytics sink used for every event on this screen.
        docScannerAnalyticsLogger = scannerSession.getCallback()
        // Loading starts on the background thread once the reference exists. Until it finishes,
        // onSurfaceTextureUpdated skips detection.
        checkNotNull(executor).execute { loadPageDetector() }

        // Restore page capture properties.
        if (savedInstanceState != null) {
            // Toggles are restored only after recreation; a fresh launch keeps flash and torch
            // off.
            flashEnabled = savedInstanceState.getBoolean("KEY_FLASH_ENABLED_KEY")
            torchEnabled = savedInstanceState.getBoolean("KEY_TORCH_ENABLED_KEY")

            // This defaults to true.
            autoCaptureEnabled = !savedInstanceState.getBoolean("KEY_AUTOCAPTURE_DISABLED_KEY")
        }
        // The auto-capture button shows the restored choice, while the flash and torch buttons
        // start in the off state.
        updateToggleButton(autoCaptureButton, R.string.docscanner_toggle_auto_capture_button_description, autoCaptureEnabled)
        updateToggleButton(flashButton, R.string.docscanner_toggle_flash_button_description, false)
        updateToggleButton(torchButton, R.string.docscanner_toggle_flashlight_button_description, false)

        // Keep the screen on while capturing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Get permissions.
        val title = getString(R.string.docscanner_permissions_rationale_title)
        val message = getString(
            R.string.new_docscanner_permissions_rationale_message,
            getString(R.string.app_name)
        )
        val positiveButton = getString(R.string.docscanner_permissions_rationale_positive_button)
        val negativeButton = getString(R.string.docscanner_permissions_rationale_negative_button)
        val rationaleDialogSettings = RationaleDialogSettings(title, message, positiveButton, negativeButton)
        // Camera is always requested, and media permissions vary by API level. API 33 and up asks
        // for images, video and media location; API 29 to 32 asks for write storage plus media
        // location; older releases ask for write storage only.
        val permissions = mutableListOf(Manifest.permission.CAMERA)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
            permissions.add(Manifest.permission.ACCESS_MEDIA_LOCATION)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.ACCESS_MEDIA_LOCATION)
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        val onPermissionResolved = LastPhotoThumbnailUpdater(this)
        val onPermissionDenied = PermissionDeniedHandler(this)
        // Request code 1. The processor is created here but only resumed from
        // onSurfaceTextureAvailable, after the preview object exists.
        val request = PermissionRequest(
            permissions,
            rationaleDialogSettings,
            1,
            onPermissionResolved,
            onPermissionDenied
        )
        permissionProcessor = permissionsManager.createProcessor(this, null, request)

        // Needed to tell auto-capture when we're vertical.
        sensorHelper = OrientationSensorListener(getSystemService(Context.SENSOR_SERVICE) as SensorManager, autoCaptureManager)
        // The camera preview is created once the surface texture is available.
        textureView.surfaceTextureListener = this

        // Listen for button clicks.
        flashButton.setOnClickListener { toggleFlash() }
        torchButton.setOnClickListener { toggleTorch() }
        // The capture button goes through resetAutoCaptureSession with takePhoto false, the same
        // path ring completion uses with true.
        captureButton.setOnClickListener { resetAutoCaptureSession(false) }
        autoCaptureButton.setOnClickListener { toggleAutoCapture() }

        // The camera screen view is logged only on first launch, so recreation does not count it
        // twice.
        if (savedInstanceState == null) {
            val screenViewEvent = analyticsData.requireScreenView()
            screenViewEvent.screenName = "camera"
            synchronized(screenViewEvent) {
                docScannerAnalyticsLogger.onScreenView(screenViewEvent)
            }
        }
    }

    // The close is queued on the single loader thread, so it runs after any load already queued.
    // The local copy keeps the reference reachable after the field is nulled. shutdown lets queued
    // tasks finish but accepts no new ones, and a load that runs after the field is cleared
    // returns early.
    override fun onDestroy() {
        super.onDestroy()
        // Release the page detector on the loader thread, after any pending load has finished.
        val detectorRef = pageDetectorRef
        executor?.execute { detectorRef?.getAndSet(null)?.close() }
        // Shutdown the page detector thread.
        executor?.shutdown()
        executor = null
        pageDetectorRef = null
    }

    // Undoes the resume work: unregisters the sensor, cancels detection and any scan job, and
    // stops a running preview. Cancelled tasks are dropped, not kept for the next resume.
    override fun onPause() {
        super.onPause()

        // Cleanup listeners.
        sensorHelper.unregister()

        // Cancel pending work.
        detectionJob?.cancel()
        detectionJob = null
        pendingImageTask?.cancelJob()
        pendingImageTask = null

        // Stop the camera preview.
        if (cameraPreview != null && checkNotNull(cameraPreview).isPreviewing()) {
            checkNotNull(cameraPreview).stopPreview()
        }
    }

    // Camera callback from takePicture. Controls and preview stay stopped while the image is
    // processed. The job receives the detector reference, the stored enhancement, the preview's
    // orientation and the retake page id, and reports back through finishWithResult with the
    // CAMERA source.
    override fun onPictureTaken(
        imageBuffer: ByteArray,
        camera: Camera
    ) {
        // Disable everything until we handle this image.
        setControlsEnabled(false)
        camera.stopPreview()

        val session = scannerSession
        // requireNotNull throws IllegalArgumentException once onDestroy has cleared the reference.
        val detectorRef = requireNotNull(pageDetectorRef)

        val params = CameraCaptureScanJobParams(
            imageBuffer = imageBuffer,
            scannerSession = session,
            pageDetector = detectorRef,
            enhancement = documentScannerDiskStorage.getEnhancement(),
            onProcessScanResult = { dropboxImageList: Boolean, pageIdToScrollTo: Long ->
                finishWithResult(dropboxImageList, pageIdToScrollTo, ScanEventHandler.PageSource.CAMERA)
            },
            ioDispatcher = ioDispatcher,
            createForestStreamingPageDetector = Companion::createForestStreamingPageDetector,
            assetManager = assets,
            rotationDegrees = checkNotNull(cameraPreview).getOrientation(),
            pageIdToReplace = retakePageId
        )
        // The processor is built from the same values as the params object, and its detector
        // factory asserts that the companion's result is non-null.
        val imageTask: AbstractScanProcessor = AssetScanProcessor(
            params.imageBuffer,
            params.scannerSession,
            params.pageDetector,
            params.enhancement,
            params.onProcessScanResult,
            params.ioDispatcher,
            { params.createForestStreamingPageDetector(it)!! },
            params.assetManager,
            params.rotationDegrees,
            params.pageIdToReplace
        )

        imageTask.startProcessing(this, lifecycleScope)
        // Stored after processing has started, so that onPause can cancel it.
        pendingImageTask = imageTask
    }

    // Saves everything onCreate reads back after recreation: the session id, the parcelled
    // analytics and the three toggles.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("KEY_SESSION_ID", scannerSession.getSessionId())
        outState.putParcelable("KEY_ANALYTICS_DATA", analyticsData)

        // Record flash status so that it can be correctly reproduced in new activities (e.g. screen rotation)
        outState.putBoolean("KEY_FLASH_ENABLED_KEY", flashEnabled)
        outState.putBoolean("KEY_TORCH_ENABLED_KEY", torchEnabled)
        // Stored inverted, so a missing key, which reads as false, restores auto-capture as
        // enabled.
        outState.putBoolean("KEY_AUTOCAPTURE_DISABLED_KEY", !autoCaptureEnabled)
    }

    /*
     * SurfaceTexture listener notification methods.
     */

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Pass everything required to the CameraPreview class.
        cameraPreview = CameraPreview(
            textureView,
            rectifiedFrameView,
            surface,
            windowManager.defaultDisplay,
            analyticsData,
            docScannerAnalyticsLogger
        )
        // A fresh CameraPreview replaces any earlier one each time a surface arrives, and it
        // receives the analytics collectors and logger.
        Logger2.logDebug(TAG, "Surface texture available. Starting camera preview.", null)

        // Resume the permission request now that the preview exists.
        permissionsManager.resumeRequest(permissionProcessor)
    }

    // checkNotNull throws IllegalStateException if the surface is destroyed before a preview was
    // created.
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        Logger2.logDebug(TAG, "Surface texture destroying. Stopping camera preview.", null)
        checkNotNull(cameraPreview).stopPreview()
        // Returning true tells the TextureView the SurfaceTexture may be released.
        return true
    }

    // Size changes are not forwarded to the preview.
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        // Ignored.
    }

    // Called for every new preview frame. The frame is taken from the TextureView already scaled
    // to the detector's input width and height, whatever the view's size, and only one detection
    // job runs at a time.
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        // Kick off a detection task for the current frame if none is pending and the page
        // detector has been loaded.
        if (detectionJob == null && pageDetectorRef?.get() != null) {

            frameTimer.reset()
            frameTimer.start()

            val detector = checkNotNull(pageDetectorRef?.get())
            val detectorWidth = detector.inputWidth()
            val detectorHeight = detector.inputHeight()
            val currentFrame = checkNotNull(textureView.getBitmap(detectorWidth, detectorHeight))
            val detectorRef = requireNotNull(pageDetectorRef)

            detectionJob = launchFindRectifiedFrame(
                FindRectifiedFrameJobParams(
                    pageDetector = detectorRef,
                    bitmap = currentFrame,
                    sensorHelper = sensorHelper,
                    ioDispatcher = ioDispatcher,
                    lifecycleCoroutineScope = lifecycleScope,
                    onRectifiedFrameFound = ::onRectifiedFrameFound
                )
            )
        }
    }

    // Called through the weak delegate while the capture lock is held. The held time is capped at
    // 1.75 s and shown as a share of a 3.5 s hold. For example, 1.0 s gives about 102.9 degrees
    // and a 2500 ms delay, while anything from 1.75 s up gives 180 degrees and 1750 ms.
    // Notifications that arrive while auto-capture is off or failed to set up are only logged.
    protected fun onAutoCaptureProgress(heldLockSeconds: Double) {
        if (autoCaptureReady && autoCaptureEnabled) {
            synchronized(autoCaptureManager) {
                val heldLockTime = Math.min(1.75, heldLockSeconds)
                // Progress in degrees of a 3.5 s hold.
                val relativeCompletion = (heldLockTime / 3.5 * 360.0).toFloat()
                val delayMs = ((3.5 - heldLockTime) * 1000.0).toLong()
                // Posting to the main looper means the ring is updated on the UI thread; this
                // activity is passed as the completion listener.
                Handler(Looper.getMainLooper()).post(
                    AutoCaptureRunnable(
                        autoCaptureProgressRing,
                        relativeCompletion,
                        delayMs,
                        this
                    )
                )
            }
        } else {
            Logger2.logDebug(TAG, "Received unexpected auto-capture notification", null)
        }
    }

    // Posts a ring reset to the main looper when the lock breaks. toggleAutoCapture also calls it
    // to return the ring to its start. When auto-capture setup failed, it only logs.
    protected fun onAutoCaptureBroken() {
        if (autoCaptureReady) {
            synchronized(autoCaptureManager) {
                Handler(Looper.getMainLooper())
                    .post(ProgressRingRunnable(autoCaptureProgressRing))
            }
        } else {
            Logger2.logDebug(TAG, "Received unexpected auto-capture notification", null)
        }
    }

    // Completion callback for a detection job; a null quad throws NullPointerException at the
    // assertion. The quad is fed to the auto-capture manager and drawn on the overlay, and the
    // in-flight marker is cleared so the next frame update can start detection.
    fun onRectifiedFrameFound(rectifiedFrame: Quadrilateral?) {
        rectifiedFrame!!
        try {
            autoCaptureManager.logDetection(rectifiedFrame.toFrame())
        } catch (e: DropboxException) {
            Logger2.logDebug(TAG, "Failed to log detected quad for auto-capture purposes", null)
        }
        val rect = Rect()
        rectifiedFrameView.getDrawingRect(rect)
        val width = rect.width()
        val height = rect.height()
        // The net mapping scales points to the overlay's drawing size. For example, (0.5, 0.5) on
        // a 1000 by 800 view lands at (500, 400).
        val m = Matrix()
        m.setTranslate(-0.5f, -0.5f)
        m.postTranslate(0.5f, 0.5f)
        m.postScale(width.toFloat(), height.toFloat())
        rectifiedFrameView.setMatrix(m)
        rectifiedFrameView.setRectifiedFrame(rectifiedFrame)
        // Clearing this lets onSurfaceTextureUpdated start the next detection.
        detectionJob = null
        frameTimer.stop()
        analyticsData.requireCameraTappedTakePhoto().markRectifiedFrameFound()
        frameTimer.elapsed(TimeUnit.MILLISECONDS)
    }

    /**
     * Called with the result of the gallery picker.
     */
    override fun onActivityResultReceived(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            // Only request code 202 is handled; any other code leaves state unchanged.
            202 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // Processing starts on resume.
                        docScannerAnalyticsLogger.onCameraRollDone()

                        // checkNotNull throws if RESULT_OK arrives without an intent. A second
                        // result while a task is pending, or a missing URI, is logged and dropped.
                        // Otherwise the job is only stored here, for onResumeSafely to start.
                        val imageUri = checkNotNull(intent).data
                        if (this@PageCaptureActivity.pendingImageTask != null) {
                            Logger2.logWarn("PageCaptureActivity", "Got multiple gallery picker results, expecting only one", null)
                        } else if (imageUri == null) {
                            Logger2.logWarn("PageCaptureActivity", "Got null imageUri, treating this as a cancel", null)
                        } else {
                            // Retrieve the correct orientation of the image by visiting the image metadata on the
                            // ContentProvider
                            val orientationColumn = arrayOf(MediaStore.Images.ImageColumns.ORIENTATION)
                            // The image's ORIENTATION column from the content provider gives its
                            // rotation. A null cursor throws, and cursor.use closes the cursor
                            // after the first row is read.
                            val cursor = contentResolver.query(imageUri, orientationColumn, null, null, null)
                                ?: throw IllegalStateException("Required value was null.")
                            val orientation = cursor.use {
                                it.moveToFirst()
                                it.getInt(it.getColumnIndex(orientationColumn[0]))
                            }

                            val params = GalleryImageScanJobParams(
                                imageUri = imageUri,
                                getBitmapFromUri = ::getBitmapFromUri,
                                orientation = orientation,
                                scannerSession = scannerSession,
                                enhancement = documentScannerDiskStorage.getEnhancement(),
                                onProcessScanResult = { dropboxImageList: Boolean, pageIdToScrollTo: Long ->
                                    this@PageCaptureActivity.finishWithResult(
                                        dropboxImageList,
                                        pageIdToScrollTo,
                                        ScanEventHandler.PageSource.GALLERY
                                    )
                                },
                                ioDispatcher = ioDispatcher,
                                assetManager = assets,
                                pageIdToReplace = retakePageId
                            )
                            // Stored, not started; the preview is stopped and processing begins on
                            // the next resume.
                            this@PageCaptureActivity.pendingImageTask = ImageUriScanJob(
                                params.imageUri,
                                params.getBitmapFromUri,
                                params.orientation,
                                params.scannerSession,
                                params.enhancement,
                                params.onProcessScanResult,
                                params.ioDispatcher,
                                params.assetManager,
                                params.pageIdToReplace
                            )
                        }
                    }
                    RESULT_CANCELED -> {
                        docScannerAnalyticsLogger.onCameraRollCancel()
                    }
                }

                // Runs for every result code, including unexpected ones. It re-enables
                // auto-capture only when the user's toggle is on and setup succeeded.
                try {
                    autoCaptureManager.setEnabled(autoCaptureEnabled && autoCaptureReady)
                } catch (e: DropboxException) {
                    Logger2.logDebug(TAG, "Failed to restore auto-capture ability.", null)
                }
            }
        }
    }

    // Passes auto-capture manager callbacks to the activity without a strong reference. Once the
    // activity has been collected, callbacks are silently dropped.
    private class WeakAutoCaptureDelegate(activity: PageCaptureActivity) : NewShimAutoCaptureDelegate() {
        private val activityRef: WeakReference<PageCaptureActivity> = WeakReference(activity)

        /**
         * Forwards the lock age as the held time that drives the progress ring.
         */
        override fun respondToAcquiredCaptureLockWithAge(secondsSpentBreathing: Double) {
            activityRef.get()?.onAutoCaptureProgress(secondsSpentBreathing)
        }

        override fun respondToBrokenCaptureLock() {
            activityRef.get()?.onAutoCaptureBroken()
        }
    }
}

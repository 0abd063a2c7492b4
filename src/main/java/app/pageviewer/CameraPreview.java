/*
 * Drives one legacy android.hardware.Camera for scanning. open() picks a camera, sets orientation,
 * focus, picture and preview sizes, sizes the texture and overlay views to the preview's aspect
 * ratio, and starts preview on the shared SurfaceTexture. The camera, previewing and capturing
 * fields carry state between calls. stopPreview() releases the camera and is also run by the error
 * callback, which may reopen it. takePicture(), setFlashOn() and setTorch() work on the camera
 * that open() obtained, and open() and takePicture() report analytics events through the collector
 * and the event handler.
 */
package app.pageviewer;


import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import analytics.AnalyticsCollectors;
import analytics.ScanEvent;
import analytics.ScanEventHandler;
import app.logging.Logger2;
import app.logging.Preconditions;
import text.LogTags;

import com.dropbox.core.docscanner_new.activity.views.RectifiedFrameView;

import java.io.IOException;
import java.time.Instant;
import java.util.List;
import java.util.Objects;

/**
 * Displays camera preview and takes a full sized image to pass on to the rest of the scanning
 * pipeline. This implementation uses the <a
 * href="https://developer.android.com/reference/android/hardware/Camera.html">pre-Lolipop</a>
 * interface.
 */
@SuppressWarnings("deprecation")
public final class CameraPreview {
  private static final String TAG = LogTags.tagFor(CameraPreview.class);
  private final TextureView textureView;
  private final RectifiedFrameView rectifiedFrameView;
  private final SurfaceTexture surfaceTexture;
  private final Display display;
  private final AnalyticsCollectors recordFactory;
  private final ScanEventHandler logger;

  /**
   * Holds the camera; null before open() succeeds and after stopPreview() releases it without
   * error.
   */
  private Camera camera;
  /**
   * Index later passed to Camera.getCameraInfo for the sensor orientation; -1 while no camera
   * could be opened.
   */
  private int cameraId;
  /**
   * Clockwise degrees passed to setDisplayOrientation, one of 0, 90, 180 or 270; stays 0 until
   * open() gets past the rotation switch.
   */
  private int previewOrientation;
  /**
   * True only between a successful startPreview() in open() and the next stopPreview(); open()
   * returns early while it is set.
   */
  private boolean previewing;
  /**
   * Set only inside the autofocus callback of takePicture(); once it is true, further
   * takePicture() calls return at once.
   */
  private boolean capturing;

  public CameraPreview(
      TextureView textureView,
      RectifiedFrameView rectifiedFrameView,
      SurfaceTexture surfaceTexture,
      Display display,
      AnalyticsCollectors recordFactory,
      ScanEventHandler logger) {
    this.textureView = textureView;
    this.rectifiedFrameView = rectifiedFrameView;
    this.surfaceTexture = Preconditions.checkNotNull(surfaceTexture);
    this.display = Preconditions.checkNotNull(display);
    this.recordFactory = recordFactory;
    this.logger = logger;

    previewOrientation = 0;
    this.previewing = false;
    this.capturing = false;
    this.cameraId = -1;
  }

  /**
   * Needs an opened camera and a non-null current flash mode. For example, supported modes [off]
   * give false, while [off, torch] or [auto] give true.
   */
  public boolean hasFlash() {
    if (camera == null) {
      return false;
    }

    Camera.Parameters params = camera.getParameters();
    if (params.getFlashMode() == null) {
      return false;
    }

    List<String> supportedFlashModes = params.getSupportedFlashModes();
    if (supportedFlashModes == null || supportedFlashModes.isEmpty()) {
      return false;
    }

    // A lone "off" mode means there is no usable flash.
    return !supportedFlashModes.get(0).equals(Camera.Parameters.FLASH_MODE_OFF)
        || supportedFlashModes.size() >= 2;
  }

  @SuppressWarnings("JdkObsolete")
  public boolean open() {
    Logger2.debug(TAG, "Launching camera...");

    // Already previewing means the camera is configured, so the call does nothing and returns
    // true.
    if (previewing) {
      return true;
    }

    // A camera that is still held, for example after a later step of open() failed or a release
    // threw, is reused rather than opened again.
    if (camera == null) {
      CameraHandle handle;
      try {
        // Prefer the first back-facing camera, else the last front-facing one.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numCameras = Camera.getNumberOfCameras();
        int index = -1;
        for (int i = 0; i < numCameras; i++) {
          Camera.getCameraInfo(i, cameraInfo);
          if (cameraInfo.facing == 1) {
            index = i;
          } else if (cameraInfo.facing == 0) {
            index = i;
            break;
          }
        }
        if (index != -1) {
          try {
            handle = new CameraHandle(index, Camera.open(index));
          } catch (RuntimeException e) {
            Logger2.Dispatcher.logDebug(TAG, "Camera failed to open", e);
            handle = null;
          }
        } else {
          handle = null;
        }
      } catch (RuntimeException e) {
        Logger2.Dispatcher.logDebug(TAG, "Accessing camera has failed", e);
        handle = null;
      }
      // Any failure above leaves handle null, which maps to a null camera and cameraId -1, and
      // open() then returns false.
      camera = handle != null ? handle.getCamera() : null;
      cameraId = handle != null ? handle.getCameraId() : -1;
    }
    if (camera == null) {
      return false;
    }

    // The callback is set on each configuring pass of open(); stopPreview() clears it before
    // release.
    camera.setErrorCallback(
        new Camera.ErrorCallback() {
          public void onError(int error, Camera erroredCamera) {
            // stopPreview() releases any held camera, so the open() below either gets a fresh
            // camera or reuses one whose release failed.
            CameraPreview.this.stopPreview();
            // Error 100 is logged as the media server dying. The camera is then reopened at once,
            // which configures it and starts preview again.
            if (error == 100) {
              Logger2.debug(TAG, "Camera mediaserver died. Attemping to relaunch...");
              CameraPreview.this.open();
              return;
            }
            // Error 2 is logged as a higher-priority user taking the camera. No reopen is tried,
            // so preview stays stopped.
            if (error == 2) {
              Logger2.debugFormat(
                  TAG,
                  "Camera was disconnected due to use by higher priority user [code=%s]",
                  error);
              return;
            }
            Logger2.debugFormat(TAG, "Unknown camera error code: %d", error);
          }
        });
    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    Camera.getCameraInfo(cameraId, cameraInfo);
    int rotation = display.getRotation();

    int degrees;
    switch (rotation) {
      default:
        // Display.getRotation() returns one of the four Surface constants; any other value fails
        // here. throw null ends the branch, so degrees counts as definitely assigned after the
        // switch.
        Preconditions.fail("Unknown orientation %s", rotation);
        throw null;
      case Surface.ROTATION_0:
        degrees = 0;
        break;
      case Surface.ROTATION_90:
        degrees = 90;
        break;
      case Surface.ROTATION_180:
        degrees = 180;
        break;
      case Surface.ROTATION_270:
        degrees = 270;
        break;
    }

    // Sensor orientation minus display rotation, kept in 0..359 by adding 360 first. For a sensor
    // at 90: ROTATION_0 gives 90, ROTATION_90 gives 0, and ROTATION_270 gives (90 - 270 + 360) %
    // 360 = 180.
    previewOrientation = (cameraInfo.orientation - degrees + 360) % 360;
    camera.setDisplayOrientation(previewOrientation);
    Camera.Parameters params = camera.getParameters();

    // Continuous-picture focus is preferred, then auto. If neither is listed, or the list is null,
    // the focus mode is left unchanged.
    List<String> supportedFocusModes = params.getSupportedFocusModes();
    if (supportedFocusModes != null) {
      if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
        params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
      } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
        params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
      }
    }

    PreviewSizeSelector pictureAndPreviewSelector = new PreviewSizeSelector(params);

    Logger2.Dispatcher.logFormat(
        TAG,
        "Setting picture size to: %d x %d",
        pictureAndPreviewSelector.pictureSize.width,
        pictureAndPreviewSelector.pictureSize.height);
    Logger2.Dispatcher.logFormat(
        TAG,
        "Setting preview size to: %d x %d",
        pictureAndPreviewSelector.previewSize.width,
        pictureAndPreviewSelector.previewSize.height);

    params.setPictureSize(
        pictureAndPreviewSelector.pictureSize.width, pictureAndPreviewSelector.pictureSize.height);
    params.setPreviewSize(
        pictureAndPreviewSelector.previewSize.width, pictureAndPreviewSelector.previewSize.height);

    // The focus mode and both sizes reach the camera together in this single setParameters call.
    camera.setParameters(params);

    int rotatedWidth;
    int rotatedHeight;

    // At 90 or 270 degrees the preview is shown sideways, so width and height swap; for example,
    // 1920 x 1080 at 90 degrees becomes 1080 x 1920.
    if (previewOrientation % 180 == 0) {
      rotatedWidth = pictureAndPreviewSelector.previewSize.width;
    } else {
      rotatedWidth = pictureAndPreviewSelector.previewSize.height;
    }
    if (previewOrientation % 180 == 0) {
      rotatedHeight = pictureAndPreviewSelector.previewSize.height;
    } else {
      rotatedHeight = pictureAndPreviewSelector.previewSize.width;
    }

    int layoutWidth;
    int layoutHeight;
    // Fits the rotated preview inside the view without changing its aspect ratio. If the preview
    // is narrower than the view, the height fills and the width scales; otherwise the width fills.
    // Example: 1080 x 1920 (0.5625) in a 1200 x 1800 view (0.667) gives 1080 * 1800 / 1920 = 1012
    // x 1800. The long cast keeps the product from overflowing int.
    if (((double) rotatedWidth) / rotatedHeight
        < (double) textureView.getWidth() / textureView.getHeight()) {
      layoutWidth = (int) ((long) rotatedWidth * textureView.getHeight() / rotatedHeight);
      layoutHeight = textureView.getHeight();
    } else {
      layoutWidth = textureView.getWidth();
      layoutHeight = (int) ((long) rotatedHeight * textureView.getWidth() / rotatedWidth);
    }

    // 17 equals Gravity.CENTER, so the texture and the rectified-frame overlay get the same
    // centered size and line up.
    textureView.setLayoutParams(new FrameLayout.LayoutParams(layoutWidth, layoutHeight, 17));
    rectifiedFrameView.setLayoutParams(
        new FrameLayout.LayoutParams(layoutWidth, layoutHeight, Gravity.CENTER));

    // Both failures below return false with the camera still held and previewing false, so a later
    // open() reuses and reconfigures that camera.
    try {
      this.camera.setPreviewTexture(surfaceTexture);
    } catch (IOException e) {
      Logger2.Dispatcher.logError(TAG, "Setting preview texture has failed", e);
      return false;
    }

    try {
      this.camera.startPreview();
    } catch (RuntimeException e) {
      Logger2.Dispatcher.logError(TAG, "Unable to start camera", e);
      return false;
    }

    previewing = true;
    // The take-photo start tick is set only once, by the first successful preview start; later
    // opens keep it.
    if (recordFactory.requireCameraTappedTakePhoto().getStartTick() == null) {
      recordFactory.requireCameraTappedTakePhoto().setStartTick(Instant.now());
    }

    // Records the chosen picture and preview sizes and reports the camera start; the handler call
    // runs while holding the event's lock.
    ScanEvent.CameraStart cameraStart = recordFactory.requireCameraStart();
    cameraStart.setCameraHeight(pictureAndPreviewSelector.pictureSize.height);
    cameraStart.setCameraWidth(pictureAndPreviewSelector.pictureSize.width);
    cameraStart.setPreviewHeight(pictureAndPreviewSelector.previewSize.height);
    cameraStart.setPreviewWidth(pictureAndPreviewSelector.previewSize.width);
    synchronized (cameraStart) {
      logger.onCameraStart(cameraStart);
    }

    return true;
  }

  /**
   * Stops the preview and releases the camera.
   */
  public void stopPreview() {
    Logger2.debugFormat(TAG, "Stopping preview and releasing camera");
    // Acts while a camera is held, previewing or not. The finally block clears previewing and,
    // if it was previewing, notifies the handler even if a release step throws; camera then keeps
    // its old reference.
    if (camera == null) {
      return;
    }

    try {
      camera.stopPreview();
      camera.setPreviewTexture(null);
      camera.setPreviewCallbackWithBuffer(null);
      camera.setErrorCallback(null);

      camera.release();
      camera = null;
    } catch (Exception e) {
      Logger2.logThrowable(TAG, "Stopping preview has failed", e);
    } finally {
      if (previewing) {
        logger.onCameraStop();
      }
      previewing = false;
    }
  }

  public boolean isPreviewing() {
    return previewing;
  }

  /**
   * Expects open() to have succeeded, because camera is used directly; returns at once while
   * capturing is set.
   */
  public void takePicture(final Camera.PictureCallback callback, boolean automaticCapture) {
    Preconditions.checkNotNull(callback);

    if (capturing) {
      return;
    }

    String currentFlashMode = camera.getParameters().getFlashMode();
    boolean flash = true;
    boolean torch = false;
    // Flash state for analytics comes from the current mode. Null or "off" means no flash, "torch"
    // means torch only, and any other mode, such as "on" or "auto", counts as flash.
    if (currentFlashMode != null) {
      switch (currentFlashMode) {
        case "torch":
          torch = true;
          flash = false;
          break;
        case "off":
          flash = false;
          break;
        default:
          break;
      }
    } else {
      flash = false;
    }
    // The take-photo event is filled in and reported before the picture is requested.
    ScanEvent.CameraTappedTakePhoto cameraTappedTakePhoto = recordFactory.requireCameraTappedTakePhoto();
    cameraTappedTakePhoto.setFlashEnabled(flash);
    cameraTappedTakePhoto.setTorchEnabled(torch);
    cameraTappedTakePhoto.setAutoModeTriggered(automaticCapture);
    synchronized (cameraTappedTakePhoto) {
      logger.onCameraTakePhoto(cameraTappedTakePhoto);
    }

    final Camera.ShutterCallback shutterCallback = new NoOpShutterCallback();

    List<String> focusModes = camera.getParameters().getSupportedFocusModes();
    // True when auto or continuous-picture focus is listed; a null list gives false.
    boolean hasContinuousFocus =
        focusModes != null
            && focusModes
            .stream()
            .anyMatch(
                mode ->
                    Objects.equals(mode, Camera.Parameters.FOCUS_MODE_AUTO)
                    || Objects.equals(mode, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE));

    // Manual captures on cameras with these modes focus first and shoot from the autofocus
    // callback, whether or not focusing succeeded. Automatic captures, and cameras without these
    // modes, shoot at once without setting capturing.
    if (hasContinuousFocus && !automaticCapture) {
      // Focus before taking the picture.
      camera.autoFocus(
          new Camera.AutoFocusCallback() {
            public void onAutoFocus(boolean success, Camera camera) {
              Preconditions.checkNotNull(camera);
              if (CameraPreview.this.capturing) {
                return;
              }

              // Mark as capturing so that only one picture is taken.
              CameraPreview.this.capturing = true;
              // Uses the callback's camera argument, the camera that focused. The JPEG goes to
              // callback, and no raw callback is requested.
              camera.takePicture(shutterCallback, null, callback);
            }
          });
    } else {
      camera.takePicture(shutterCallback, null, callback);
    }
  }

  /**
   * Does nothing without an opened camera with a usable flash. Otherwise it stops preview,
   * switches the mode between on and off, and restarts preview, leaving the previewing flag
   * unchanged.
   */
  public void setFlashOn(boolean setOn) {
    if (!hasFlash()) {
      return;
    }
    camera.stopPreview();
    Camera.Parameters params = camera.getParameters();
    params.setFlashMode(setOn ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF);
    camera.setParameters(params);
    camera.startPreview();
  }

  /**
   * Same stop, set and restart sequence as setFlashOn, but toggles between torch and off; turning
   * the torch off also replaces any flash-on mode.
   */
  public void setTorch(boolean setOn) {
    if (!hasFlash()) {
      return;
    }
    camera.stopPreview();
    Camera.Parameters params = camera.getParameters();
    params.setFlashMode(
        setOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
    camera.setParameters(params);
    camera.startPreview();
  }

  public int getOrientation() {
    return previewOrientation;
  }

  private static final class PreviewSizeSelector {
    /**
     * Relative aspect-ratio tolerance: a preview size matches when |preview ratio - picture ratio|
     * / picture ratio is below 0.05.
     */
    private static final double EXPECTED_ASPECT_RATIO_DELTA_THRESHOLD = 0.05;
    final Camera.Size pictureSize;
    final Camera.Size previewSize;

    /**
     * Selects the largest picture size and the largest preview size whose aspect ratio is within
     * a threshold of the picture's. Falls back to the first preview size if none matches.
     */
    PreviewSizeSelector(Camera.Parameters params) {
      // Both lists must be non-null and non-empty; otherwise construction throws, and the
      // exception propagates out of open().
      List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();
      List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();

      Preconditions.checkNotNull(pictureSizes);
      com.google.common.base.Preconditions.checkState(!pictureSizes.isEmpty(), "Collection must not be empty.");
      Preconditions.checkNotNull(previewSizes);
      com.google.common.base.Preconditions.checkState(!previewSizes.isEmpty(), "Collection must not be empty.");

      Camera.Size largestPictureSize = pictureSizes.get(0);
      // Strict > keeps the earliest of several equal-area sizes; the area uses long so width *
      // height cannot overflow.
      long bestArea = 0L;
      for (Camera.Size pictureSize : pictureSizes) {
        Logger2.Dispatcher.logFormat(
            TAG,
            "Picture size: %d x %d - aspect ratio %f",
            pictureSize.width,
            pictureSize.height,
            (double) pictureSize.width / pictureSize.height);
        long picSize = (long) pictureSize.width * pictureSize.height;
        if (picSize > bestArea) {
          bestArea = picSize;
          largestPictureSize = pictureSize;
        }
      }

      double pictureAspectRatio0 =
          (double) largestPictureSize.width / largestPictureSize.height;

      Camera.Size largestPreviewSize = previewSizes.get(0);
      bestArea = 0L;
      for (Camera.Size previewSize : previewSizes) {
        double aspectRatio = (double) previewSize.width / previewSize.height;
        long picSize = (long) previewSize.width * previewSize.height;
        Logger2.Dispatcher.logFormat(
            TAG,
            "Preview size: %d x %d - aspect ratio %f",
            previewSize.width,
            previewSize.height,
            aspectRatio);
        // Example: picture 4000 x 3000 (ratio 1.333). Preview 1920 x 1080 (1.778) differs by 0.333
        // relative and is skipped. Preview 1440 x 1080 (1.333) matches and wins if it has the
        // largest area among the matches.
        if (Math.abs(aspectRatio - pictureAspectRatio0) / pictureAspectRatio0
            < EXPECTED_ASPECT_RATIO_DELTA_THRESHOLD
            && picSize > bestArea) {
          bestArea = picSize;
          largestPreviewSize = previewSize;
        }
      }

      pictureSize = largestPictureSize;
      previewSize = largestPreviewSize;
    }
  }

}

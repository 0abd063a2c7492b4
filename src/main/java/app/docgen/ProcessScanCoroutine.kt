/*
 * Turns one captured camera frame into a saved document page in a fixed order: decode the
 * original, make a thumbnail, optionally enhance it, detect the page outline on an analysis image,
 * then crop the enhanced thumbnail to that outline. Each stage is timed with one shared stopwatch,
 * logged, and followed by a yield before the next stage starts. The original, the plain thumbnail
 * and the processed thumbnail are written to files and passed with the outline into a scan
 * builder, and the resulting page's timestamp becomes the process result. Intermediate images are
 * closed in a finally block whether the run succeeds or fails.
 */
package app.docgen

import app.logging.Logger2
import com.dropbox.core.docscanner_new.DocumentEnhancer
import com.dropbox.core.docscanner_new.DocumentScan
import com.dropbox.core.docscanner_new.FilterType
import com.dropbox.core.docscanner_new.ImageFile
import com.dropbox.core.docscanner_new.Image
import com.dropbox.core.docscanner_new.PageDetector
import com.dropbox.core.docscanner_new.Quadrilateral
import coroutine.CoroutineYield
import io.Closeables
import timing.Stopwatch
import java.io.IOException
import java.util.concurrent.TimeUnit

internal suspend fun AbstractScanProcessor.processScan() {
  // These are declared before the try so the finally block can close whichever images were created
  // before a failure.
  var detectorImage: Image? = null
  var thumbnailImage: Image? = null
  var enhancedImage: Image? = null
  var rectifiedImage: Image? = null
  var documentEnhancer: DocumentEnhancer? = null

  var originalFile: ImageFile? = null
  var thumbnailFile: ImageFile? = null
  var processedThumbnailFile: ImageFile? = null
  var quadrilateral: Quadrilateral? = null

  // pageDetector must be non-null after initialisation, otherwise this throws before the try, when
  // there is nothing yet to close.
  initDetector()
  checkNotNull(pageDetector)

  try {
    val nanosecondTimer = Stopwatch.createStarted()

    // The same stopwatch is reset and restarted for each stage, so each logged time covers only
    // that stage.
    nanosecondTimer.reset()
    nanosecondTimer.start()
    val originalBitmap = loadOriginalImage()
    nanosecondTimer.stop()
    Logger2.logDebugFormat(
      "e",
      "Decoded original image from camera sensor buffer in %s ms.",
      nanosecondTimer.elapsed(TimeUnit.MILLISECONDS),
    )
    CoroutineYield.yieldNow()

    nanosecondTimer.reset()
    nanosecondTimer.start()
    val thumbnailBitmap = createScaledImage(originalBitmap)
    thumbnailImage = Image(thumbnailBitmap)
    nanosecondTimer.stop()
    Logger2.logDebugFormat(
      "e",
      "Created thumbnail image from original image in %s ms.",
      nanosecondTimer.elapsed(TimeUnit.MILLISECONDS),
    )
    CoroutineYield.yieldNow()

    nanosecondTimer.reset()
    nanosecondTimer.start()
    // If filterType is ORIFINAL then it is not necessary to apply the DoccumentEnhancer
    // documentEnhancer will be null which is OK.
    if (enhancement.filterType() == FilterType.ORIGINAL) {
      enhancedImage = thumbnailImage
    } else {
      val enhancerBuilder = DocumentEnhancer.DocumentEnhancerBuilder()
      enhancerBuilder.setSettings(enhancement)
      enhancerBuilder.setImage(thumbnailImage)
      documentEnhancer = DocumentEnhancer(enhancerBuilder)
      enhancedImage = documentEnhancer.enhance()
    }
    nanosecondTimer.stop()
    Logger2.logDebugFormat(
      "e",
      "Created enhanced image from thumbnail image in %s ms.",
      nanosecondTimer.elapsed(TimeUnit.MILLISECONDS),
    )
    CoroutineYield.yieldNow()

    nanosecondTimer.reset()
    nanosecondTimer.start()
    // Page detection runs on an image derived from the full original, not on the thumbnail, but
    // its quadrilateral is applied to the enhanced thumbnail below.
    val scaledOriginalImage = createAnalysisImage(originalBitmap)
    detectorImage = scaledOriginalImage
    nanosecondTimer.stop()
    Logger2.logDebugFormat(
      "e",
      "Created detector image from original image in %s ms.",
      nanosecondTimer.elapsed(TimeUnit.MILLISECONDS),
    )
    CoroutineYield.yieldNow()

    nanosecondTimer.reset()
    nanosecondTimer.start()
    quadrilateral = detectRectifiedFrame(scaledOriginalImage)
    nanosecondTimer.stop()
    Logger2.logDebugFormat(
      "e",
      "Detected rectified frame in %s ms.",
      nanosecondTimer.elapsed(TimeUnit.MILLISECONDS),
    )
    CoroutineYield.yieldNow()

    nanosecondTimer.reset()
    nanosecondTimer.start()
    // The crop uses the enhanced image, so the processed thumbnail carries both the filter and the
    // page crop.
    rectifiedImage = PageDetector.rectify(enhancedImage, quadrilateral)
    nanosecondTimer.stop()
    Logger2.logDebugFormat(
      "e",
      "Created rectified image from enhanced image in %s ms.",
      nanosecondTimer.elapsed(TimeUnit.MILLISECONDS),
    )
    CoroutineYield.yieldNow()

    val processedThumbnailBitmap = rectifiedImage.toBitmap()

    nanosecondTimer.reset()
    nanosecondTimer.start()
    // The original goes through writeToFile, while both thumbnails are compressed; an IOException
    // from any of them goes to the catch block.
    originalFile = writeToFile(originalBitmap)
    processedThumbnailFile = compressToFile(processedThumbnailBitmap)
    thumbnailFile = compressToFile(thumbnailBitmap)
    nanosecondTimer.stop()
    Logger2.logDebugFormat(
      "e",
      "Wrote images to disk in %s ms.",
      nanosecondTimer.elapsed(TimeUnit.MILLISECONDS),
    )
    CoroutineYield.yieldNow()

    val scanBuilder = DocumentScan.DocumentScanBuilder()
    scanBuilder.setEnhancement(enhancement)
    scanBuilder.setOrientation(this.deviceOrientation())
    scanBuilder.setOriginal(originalFile)
    scanBuilder.setOriginalThumbnail(thumbnailFile)
    scanBuilder.setProcessedThumbnail(processedThumbnailFile)
    // The detected quadrilateral is stored as the scan's extras.
    scanBuilder.setExtras(quadrilateral)

    val page = getDocument(scanBuilder)

    // processResult is set only here, so it is logged below as the page id.
    setProcessResult(page.timestamp)

    val saveImage = page.saveConfig.saveImage
    // The page's rectified frame is recorded together with the detector's detection configuration.
    saveImage.putRectifiedFrame(
      checkNotNull(pageDetector).detectionConfig(),
      page.rectifiedFrame,
    )

    Logger2.logDebugFormat(
      "e",
      "Page successfully captured. PageId=%s",
      processResult,
    )
  } catch (e: IOException) {
    // Only IOException is handled; the failure is reported with the current processResult and then
    // rethrown as an IllegalStateException, while other exceptions pass straight to the finally
    // block.
    Logger2.logDebug(
      "e",
      "Cannot write image to the temp file",
      e,
    )
    onProcessScanResult(false, processResult)
    throw IllegalStateException("Cannot write image to the temp file")
  } finally {
    // The image files are kept, since the scan refers to them; only in-memory images and the
    // enhancer are closed.
    Closeables.closeQuietly(detectorImage)
    Closeables.closeQuietly(enhancedImage)
    Closeables.closeQuietly(documentEnhancer)
    Closeables.closeQuietly(rectifiedImage)
    Closeables.closeQuietly(thumbnailImage)
  }
}

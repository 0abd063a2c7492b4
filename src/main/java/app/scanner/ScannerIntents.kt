/*
 * Builds and starts intents for the document scanner screens and opens the system image picker.
 * Each scanner screen intent carries the viewing user selector as an extra. The screens opened
 * from inside a scan also carry the caller's sessionId under KEY_SESSION_ID. The first scanner
 * screen returns its result through an ActivityResultLauncher. The others use
 * startActivityForResult with fixed request codes that onActivityResult handlers must match: 4 for
 * capture, 5 for page editor, 1 for arranger, 2 for document editor and 202 for image pick.
 * Export, page preview and default scan name always throw UnsupportedOperationException.
 */
package app.scanner

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.docgen.ExportFormat
import com.dropbox.core.docscanner_new.activity.BaseScannerActivity
import com.dropbox.core.docscanner_new.activity.DocumentArrangerActivity
import com.dropbox.core.docscanner_new.activity.DocumentArrangerPresenter
import com.dropbox.core.docscanner_new.activity.DocumentEditorActivity
import com.dropbox.core.docscanner_new.activity.DocumentEditorPresenter
import com.dropbox.core.docscanner_new.activity.DocumentScannerActivity
import com.dropbox.core.docscanner_new.activity.DocumentScannerPresenter
import com.dropbox.core.docscanner_new.activity.PageCaptureActivity
import com.dropbox.core.docscanner_new.activity.PageEditorActivity
import com.dropbox.core.docscanner_new.activity.PageEditorPresenter
import com.dropbox.core.docscanner_new.ScanLaunchSource
import com.dropbox.kaiken.scoping.ViewingUserSelector
import com.dropbox.kaiken.scoping.ViewingUserSelectorUtils
import com.dropbox.product.dbapp.path.DropboxPath
import java.io.File

object ScannerIntents {
  /**
   * Builds the selector from userId and passes launchSource under KEY_LAUNCH_SOURCE. The result
   * arrives in the launcher's callback, not in onActivityResult.
   */
  @JvmStatic
  fun launchDocumentScanner(activity: FragmentActivity, userId: String, launchSource: ScanLaunchSource, activityResultLauncher: ActivityResultLauncher<Intent>) {
    val REQUEST_CODE = DocumentScannerActivity.DEFAULT_REQUEST_CODE
    val viewingUserSelector = ViewingUserSelector.fromUserId(userId)
    val RESULT_SCANNED = DocumentScannerPresenter.RESULT_SCANNED
    val scannerIntent = Intent(activity, DocumentScannerActivity::class.java)
    ViewingUserSelectorUtils.putViewingUserSelector(scannerIntent, viewingUserSelector)
    scannerIntent.putExtra("KEY_LAUNCH_SOURCE", launchSource)
    activityResultLauncher.launch(scannerIntent)
  }

  /**
   * Captures a new page, with no page to replace.
   */
  @JvmStatic
  fun startPageCapture(activity: BaseScannerActivity<*>, viewingUserSelector: ViewingUserSelector, sessionId: String) {
    startPageCapture(activity, viewingUserSelector, sessionId, null)
  }

  /**
   * With a pageId, the capture screen receives it as the page to replace. With null, the extra is
   * left out entirely, so the receiver sees no extra at all rather than a null value.
   */
  @JvmStatic
  fun startPageCapture(activity: BaseScannerActivity<*>, viewingUserSelector: ViewingUserSelector, sessionId: String, pageId: Long?) {
    val intent = Intent(activity, PageCaptureActivity::class.java)
    ViewingUserSelectorUtils.putViewingUserSelector(intent, viewingUserSelector)
    intent.putExtra("KEY_SESSION_ID", sessionId)
    if (pageId != null) {
      intent.putExtra("KEY_OPTIONAL_PAGE_ID_TO_BE_REPLACED", pageId)
    }
    // Request code 4 identifies the capture result.
    activity.startActivityForResult(intent, 4)
  }

  /**
   * Opens one page of the session for editing, identified by KEY_PAGE_ID.
   */
  @JvmStatic
  fun startPageEditor(baseActivity: BaseScannerActivity<*>, viewingUserSelector: ViewingUserSelector, sessionId: String, pageId: Long) {
    val DEFAULT_FLAG = PageEditorActivity.DEFAULT_FLAG
    val REQUEST_CODE = PageEditorPresenter.DEFAULT_VALUE
    val activity = Intent(baseActivity, PageEditorActivity::class.java)
    ViewingUserSelectorUtils.putViewingUserSelector(activity, viewingUserSelector)
    activity.putExtra("KEY_PAGE_ID", pageId)
    activity.putExtra("KEY_SESSION_ID", sessionId)
    // Request code 5 identifies the page editor result.
    baseActivity.startActivityForResult(activity, 5)
  }

  /**
   * Opens the arranger for the session, scrolled to scrollPageId.
   */
  @JvmStatic
  fun startDocumentArranger(baseActivity: BaseScannerActivity<*>, viewingUserSelector: ViewingUserSelector, sessionId: String, scrollPageId: Long) {
    val REQUEST_CODE = DocumentArrangerActivity.DEFAULT_REQUEST_CODE
    val RESULT_ARRANGED = DocumentArrangerPresenter.RESULT_ARRANGED
    val activity = Intent(baseActivity, DocumentArrangerActivity::class.java)
    ViewingUserSelectorUtils.putViewingUserSelector(activity, viewingUserSelector)
    activity.putExtra("KEY_SESSION_ID", sessionId)
    activity.putExtra("KEY_SCROLL_PAGE_ID", scrollPageId)
    // Request code 1 identifies the arranger result.
    baseActivity.startActivityForResult(activity, 1)
  }

  @JvmStatic
  fun pickImage(activity: Activity) {
    val intent = Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    activity.startActivityForResult(intent, 202)
  }

  /**
   * Opens the whole-document editor for the session, scrolled to scrollPageId.
   */
  @JvmStatic
  fun startDocumentEditor(activity: BaseScannerActivity<*>, viewingUserSelector: ViewingUserSelector, sessionId: String, scrollPageId: Long) {
    val REQUEST_CODE = DocumentEditorActivity.DEFAULT_FLAG
    val RESULT_EDITED = DocumentEditorPresenter.INITIAL_VALUE

    val intent = Intent(activity, DocumentEditorActivity::class.java)
    ViewingUserSelectorUtils.putViewingUserSelector(intent, viewingUserSelector)
    intent.putExtra("KEY_SESSION_ID", sessionId)
    intent.putExtra("KEY_SCROLL_PAGE_ID", scrollPageId)
    // Request code 2 identifies the document editor result.
    activity.startActivityForResult(intent, 2)
  }

  /**
   * Always throws, so callers get no export from this object.
   */
  @JvmStatic
  fun exportToFile(baseActivity: BaseScannerActivity<*>, file: File, dbxPath: DropboxPath?, format: ExportFormat) {
    throw UnsupportedOperationException("This should only be implemented for Dropbox. Otherwise, you'll have to explicitly override this.")
  }

  /**
   * Always throws UnsupportedOperationException.
   */
  @JvmStatic
  fun openPagePreview(activity: BaseScannerActivity<*>, viewingUserSelector: ViewingUserSelector, sessionId: String, pageId: Long) {
    // The page preview screen is not part of this app.
    throw UnsupportedOperationException("This should only be implemented for Dropbox. Otherwise, you'll have to explicitly override this.")
  }

  /**
   * Always throws, like exportToFile.
   */
  @JvmStatic
  fun exportToFilename(baseActivity: BaseScannerActivity<*>, filename: String) {
    throw UnsupportedOperationException("This should only be implemented for Dropbox. Otherwise, you'll have to explicitly override this.")
  }

  /**
   * Always throws, so no default scan name comes from here.
   */
  @JvmStatic
  fun getDefaultScanName(): String {
    throw UnsupportedOperationException("This should only be implemented for Dropbox. Otherwise, you'll have to explicitly override this.")
  }
}

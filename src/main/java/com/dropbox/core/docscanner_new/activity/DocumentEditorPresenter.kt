/*
 * Presents the page-review screen of a scanning session. Menu actions either change the session in
 * place, by rotating or removing the selected page, or hand off to other screens through the scan
 * tracker, whose results come back through onActivityResult. Saving builds CreateDocParams from
 * the session pages and the repository's save destination, then runs a PDF generator job. That
 * job's success callback returns a content URI for the produced file to the caller and finishes
 * the screen. Analytics events are logged before each action, and many entry points call
 * checkNotClosed first, so they expect a presenter that has not been closed.
 */
package com.dropbox.core.docscanner_new.activity

import analytics.AnalyticsCollectorType
import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import androidx.core.content.FileProvider
import com.dropbox.core.docscanner_new.ImageOrientation
import app.docgen.CreateDocParams
import app.docgen.ExportFormat
import app.docgen.PdfDocumentGeneratorJob
import logging.Logger
import androidx.lifecycle.lifecycleScope
import sessions.SessionUpdateException
import java.io.File

class DocumentEditorPresenter protected constructor(
    builder: DocumentEditorPresenterBuilder
) : BaseSelectionPresenter<DocumentEditorActivity>(builder) {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Kotlin runs init blocks and property initializers in textual order, so each checkNotClosed
     * here runs before the next scanContext lookup is made.
     */
    init {
        checkNotClosed()
    }

    /**
     * Scan tracker that starts the capture, preview, editor and arranger screens for this session.
     */
    private val launcher = scanContext.getScanTracker()

    init {
        checkNotClosed()
    }

    /**
     * Passed to CreateDocParams in the slot the generator job reads as ioDispatcher.
     */
    private val scope = scanContext.accountsApi.io

    init {
        checkNotClosed()
    }

    /**
     * Passed to CreateDocParams in the slot the generator job reads as pdfDocumentGenerator.
     */
    private val exportConfig = scanContext.sessionStore

    /**
     * Each known request code accepts a fixed set of result codes, and any other result code
     * throws IllegalStateException with the text built by logError; unknown request codes are
     * ignored apart from the closed check.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        checkNotClosed()
        // Forwards the child screen's result to this screen's caller unchanged and closes the
        // editor, so the outcome propagates one level up.
        val setResultAndFinish: (Int, Intent?) -> Unit = { resultCode2, data2 ->
            activity.setResult(resultCode2, data2)
            activity.finish()
        }
        val logError: () -> String = {
            "Unexpected activity result. RequestCode=$requestCode, ResultCode=$resultCode"
        }

        when (requestCode) {
            1 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A successful result must carry an Intent for restoreScrollFromIntent; a
                        // null one throws instead of being skipped.
                        if (data != null) {
                            restoreScrollFromIntent(data)
                        } else {
                            throw IllegalArgumentException("Required value was null.")
                        }
                    }
                    // Cancelling leaves the editor exactly as it was.
                    Activity.RESULT_CANCELED -> {
                    }
                    // 2 is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so it is matched as a
                    // custom code and passed straight up to the caller.
                    2 -> {
                        setResultAndFinish(resultCode, data)
                    }
                    else -> {
                        throw IllegalStateException(logError())
                    }
                }
            }
            // For request 3 only success closes the editor and passes the data through; cancel
            // keeps the editor open.
            3 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        setResultAndFinish(resultCode, data)
                    }
                    Activity.RESULT_CANCELED -> {
                    }
                    else -> {
                        throw IllegalStateException(logError())
                    }
                }
            }
            4 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // The retake flag falls back to false when data or the extra is missing,
                        // so this analytics event is logged even when the null check below then
                        // throws.
                        analyticsLogger.onPreviewCapturedPage(
                            data?.getBooleanExtra(
                                "KEY_ATTEMPTED_TO_RETAKE_PAGE",
                                false
                            ) ?: false
                        )
                        if (data != null) {
                            restoreScrollFromIntent(data)
                        } else {
                            throw IllegalArgumentException("Required value was null.")
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        // On cancel, the same retake flag only chooses which preview analytics
                        // event is logged; session state is not touched.
                        val attemptedRetakePage: Boolean =
                            data?.getBooleanExtra(
                                "KEY_ATTEMPTED_TO_RETAKE_PAGE",
                                false
                            ) ?: false
                        if (attemptedRetakePage) {
                            analyticsLogger.onPreviewStarted()
                        } else {
                            analyticsLogger.onPreviewStopped()
                        }
                    }
                    else -> {
                        throw IllegalStateException(logError())
                    }
                }
            }
            5 -> {
                when (resultCode) {
                    // Both OK and cancel are accepted with no action; only other result codes
                    // fail.
                    Activity.RESULT_OK, Activity.RESULT_CANCELED -> {
                    }
                    else -> {
                        throw IllegalStateException(logError())
                    }
                }
            }
            else -> {
                checkNotClosed()
            }
        }
    }

    /**
     * Starts page capture for the current session; true passes the selected page id along, which
     * is the replace-page path, while false passes null, which is the add-page path used by
     * launchEditor.
     */
    private fun launchEditorInternal(hasChanges: Boolean) {
        launcher.startPageCapture(
            activity,
            viewingUserSelector,
            session.getSessionId(),
            if (hasChanges) getSelectedPageId() else null
        )
    }

    fun launchEditor() {
        analyticsLogger.onPreviewTappedAddPage()
        launchEditorInternal(hasChanges = false)
    }

    fun launchEditorForSave() {
        checkNotClosed()
        analyticsLogger.onPreviewTappedReplacePage()
        launchEditorInternal(hasChanges = true)
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        checkNotClosed()
        val itemId = item.itemId
        when (itemId) {
            // Save the document as PDF
            2 -> {
                analyticsLogger.onToggleNextTapped()

                // The shared tappedSave record is tagged as PDF and logged while holding its
                // monitor, the same lock DocumentSaverPresenter takes when it fills and logs this
                // record from a background thread.
                val tappedSave = analyticsData.requireTappedSave()
                tappedSave.documentFormat = ExportFormat.PDF
                synchronized(tappedSave) {
                    analyticsLogger.onTappedSave(tappedSave)
                }

                // Disabling the item blocks a second save tap while the job runs; only the
                // cancellation callback re-enables it, and the success callback finishes the
                // activity instead.
                item.isEnabled = false
                // Wraps the generated file in a content URI from the repository's FileProvider
                // authority so the caller can read it; the !! throws if no authority is returned.
                val onFileGenerated = { file: File ->
                    val intent = Intent()
                    intent.data = FileProvider.getUriForFile(activity, sessionRepository.getFileProviderAuthority()!!, file)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
                // The androidx lifecycleScope is cancelled when the activity is destroyed, so the
                // generation job does not outlive the screen.
                val lifecycleScope = activity.lifecycleScope
                val sessionPages = session.getPages()
                val path = sessionRepository.getSaveDestination()
                checkNotClosed()
                checkNotClosed()
                // The params object is read back field by field into the job constructor, and
                // execute runs the job with params.context and params.coroutineScope.
                val params = CreateDocParams(
                    activity,
                    lifecycleScope,
                    sessionPages,
                    path,
                    analyticsData,
                    analyticsLogger,
                    { item.isEnabled = true },
                    onFileGenerated,
                    scope,
                    exportConfig,
                    session
                )
                PdfDocumentGeneratorJob(
                    params.pages,
                    params.savePath,
                    params.analyticsData,
                    params.docScannerAnalyticsLogger,
                    params.onDocumentGenerationCancelled,
                    params.onDocumentGenerated,
                    params.ioDispatcher,
                    params.pdfDocumentGenerator,
                    params.scannerSession,
                    params.context
                ).execute(params.context, params.coroutineScope)
            }
            // Preview the selected page
            4 -> {
                // getSelectedPage is read twice, and requireNotNull throws if the selection is
                // cleared between the check and the read.
                if (getSelectedPage() != null) {
                    val selectedPage = requireNotNull(getSelectedPage())
                    // Other screens identify a page by its timestamp, not by its position in the
                    // list.
                    launcher.openPagePreview(activity, viewingUserSelector, session.getSessionId(), selectedPage.timestamp)
                }
            }
            // Rotate the selected page
            5 -> {
                // The rotate event is logged even when no page is selected.
                analyticsLogger.onPreviewTappedRotate()
                if (getSelectedPage() != null) {
                    val selectedPage = requireNotNull(getSelectedPage())
                    checkNotClosed()
                    // Rotation is applied by rebuilding the page through toBuilder with the next
                    // orientation and swapping it into the session with replacePage.
                    val orientation = ImageOrientation.rotateLeft(selectedPage.orientation)
                    try {
                        val editPage = selectedPage.toBuilder()
                        editPage.setOrientation(orientation)
                        session.replacePage(selectedPage, editPage)
                    } catch (e: SessionUpdateException) {
                        Logger.error(tag, "Failed to set page orientation.", e)
                        return true
                    }
                    updatePages()
                }
            }
            // Edit the selected page
            6 -> {
                checkNotClosed()
                analyticsLogger.onPreviewTappedEdit()
                getSelectedPage()?.let { selectedPage ->
                    launcher.startPageEditor(activity, viewingUserSelector, session.getSessionId(), selectedPage.timestamp)
                }
            }
            // Arrange the pages
            7 -> {
                // The arrange event records how many pages the document has when the arranger
                // opens.
                val tappedArrangePageAction = analyticsData.requirePreviewTappedArrange()
                tappedArrangePageAction.pagesCount = pages.size
                analyticsLogger.onPreviewTappedArrange(tappedArrangePageAction)
                launcher.startDocumentArranger(
                    activity,
                    viewingUserSelector,
                    session.getSessionId(),
                    getSelectedPage()?.timestamp ?: -1L
                )
            }
            // Add a page
            8 -> {
                launchEditor()
            }
            // Delete the selected page
            9 -> {
                getSelectedPage()?.let { removePage(it) }
            }
            else -> {
                // Unknown ids go to the base class, but false is returned whatever the base class
                // does with them.
                super.onMenuItemSelected(item)
                return false
            }
        }
        return true
    }

    /**
     * With no pages there is nothing to lose, so the method returns false and leaves the back
     * press to its caller; otherwise it shows the quit confirmation and returns true to consume
     * the press.
     */
    override fun onBackRequested(): Boolean {
        checkNotClosed()
        analyticsLogger.onPreviewTappedCancel()
        if (pages.isEmpty()) {
            checkNotClosed()
            return false
        }
        DocumentEditorActivity.ConfirmQuitDialog.show2(activity)
        return true
    }
}

abstract class AbstractDocumentEditorPresenterBuilder<T : DocumentEditorPresenter, A : DocumentEditorActivity, B : AbstractDocumentEditorPresenterBuilder<T, A, B>> protected constructor() : BaseSelectionPresenter.Builder<T, A, B>() {

    /**
     * Registers the analytics collector types this editor's builder adds to the feature set.
     */
    init {
        this.features.add(AnalyticsCollectorType.PREVIEW_TAPPED_ARRANGE)
        this.features.add(AnalyticsCollectorType.SAVE_SUCCESS)
        this.features.add(AnalyticsCollectorType.TAPPED_SAVE)
    }
}

class DocumentEditorPresenterBuilder : AbstractDocumentEditorPresenterBuilder<DocumentEditorPresenter, DocumentEditorActivity, DocumentEditorPresenterBuilder>()

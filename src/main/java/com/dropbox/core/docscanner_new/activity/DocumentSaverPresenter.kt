/*
 * Drives the save screen of a scanning session. The user picks a destination folder and an export
 * format, and saveDocument writes the session pages into a new session file through a PDF or JPEG
 * generator job. When generation ends, onDocumentGenerated hands that file to the scan tracker for
 * export to the chosen folder. The export result comes back through onActivityResult and either
 * finishes the screen with that result or clears isSaving, so the user can try again.
 * DocumentNameHelper keeps the file-name field ending in the selected format's extension.
 */
package com.dropbox.core.docscanner_new.activity

import analytics.AnalyticsCollectorType
import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.text.Editable
import android.text.Selection
import com.dropbox.product.dbapp.path.DropboxPath
import app.docgen.CreateDocParams
import app.docgen.ExportFormat
import app.docgen.ImageDocumentGeneratorJob
import app.docgen.PdfDocumentGenerator
import app.docgen.PdfDocumentGeneratorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.time.Instant

class DocumentSaverPresenter(builder: DocumentSaverPresenterBuilder) : BaseScannerPresenter<DocumentSaverActivity>(builder) {

    /**
     * Re-entry guard for saveDocument. It is set when a save starts and cleared only by a
     * generation cancel or a cancelled export, while a successful export finishes the screen.
     */
    private var isSaving = false

    /**
     * Starts at the session's target directory. The folder picker replaces it, and it supplies
     * both the storage path and the export destination.
     */
    private var selectedPath: DropboxPath = session.getTargetDirectory()

    init {
        checkNotClosed()
    }

    private val navigator = scanContext.getScanTracker()

    init {
        checkNotClosed()
    }

    private val scope = scanContext.accountsApi.io

    init {
        checkNotClosed()
    }

    private val exportConfig: PdfDocumentGenerator = scanContext.sessionStore

    override fun onShow() {
        checkNotClosed()
        navigator.getDefaultScanName()
    }

    /**
     * Only the folder-picker and export request codes are handled; every path except a successful
     * export ends with the closed check.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Folder picked
            6 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A successful pick must carry a parcelable under EXTRA_PATH. A missing one
                    // throws, and a value of another type fails the cast with ClassCastException.
                    val parcelable = data?.extras?.getParcelable<Parcelable>("EXTRA_PATH")
                        ?: throw IllegalStateException("Required value was null.")
                    selectedPath = parcelable as DropboxPath
                    // Writing the choice back to the session makes it the target directory stored
                    // with the session.
                    session.setTargetDirectory(selectedPath)
                    navigator.getDefaultScanName()
                } else {
                    analyticsLogger.onSettingsChangeDirCancel()
                }
            }
            // Document exported
            7 -> {
                // The method returns right after finishing, so the closing checkNotClosed is not
                // reached on this path.
                if (resultCode == Activity.RESULT_OK) {
                    activity.setResult(Activity.RESULT_OK, data)
                    activity.finish()
                    return
                }
                // A cancelled export clears the guard so save can be tapped again; other non-OK
                // results leave isSaving set.
                if (resultCode == Activity.RESULT_CANCELED) {
                    isSaving = false
                }
            }
        }
        checkNotClosed()
    }

    fun saveDocument() {
        if (isSaving) {
            return
        }
        isSaving = true
        scanContext.documentScannerDiskStorage().setDropboxPath(selectedPath)
        analyticsData.requireSaveSuccess().saveStartTick = Instant.now()
        // The background thread fills the shared tappedSave record with format and destination and
        // logs it under its monitor, the same lock the editor takes.
        Thread {
            val tappedSave = analyticsData.requireTappedSave()
            tappedSave.documentFormat = activity.getSelectedFormat()
            tappedSave.destinationPath = selectedPath
            val analyticsLogger = analyticsLogger
            synchronized(tappedSave) {
                analyticsLogger.onTappedSave(tappedSave)
            }
        }.start()
        val fileNameText = activity.getFileNameText()
        val format = activity.getSelectedFormat()
        // Normalises the field's extension before a new session file is created with the bare
        // extension for the chosen format.
        DocumentNameHelper.ensureExtension(fileNameText, format)
        val lastSegment = format.getExtension()
        val newFile = session.createFile(lastSegment)
        checkNotClosed()
        // Combines the user-settings context with Dispatchers.Main.immediate, so work launched
        // here starts on the main thread without a redispatch when already on it.
        val coroutineScope = CoroutineScope(scanContext.userSettings.coroutineContext + Dispatchers.Main.immediate)
        val sessionPages = session.getPages()
        checkNotClosed()
        checkNotClosed()
        // The method references tie job completion back to this presenter: cancel clears isSaving,
        // and success starts the export.
        val params = CreateDocParams(
            activity,
            coroutineScope,
            sessionPages,
            newFile,
            analyticsData,
            analyticsLogger,
            ::onDocumentGenerationCancelled,
            ::onDocumentGenerated,
            scope,
            exportConfig,
            session
        )
        when (format) {
            ExportFormat.PDF -> {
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
            ExportFormat.JPEG -> {
                // JPEG output holds one image, so more than one page throws; an empty page list
                // passes this check.
                if (params.pages.size > 1) {
                    throw IllegalArgumentException("JPEG shouldn't be offered for multi-page documents")
                }
                ImageDocumentGeneratorJob(
                    params.pages,
                    params.savePath,
                    params.analyticsData,
                    params.docScannerAnalyticsLogger,
                    params.onDocumentGenerationCancelled,
                    params.onDocumentGenerated,
                    params.ioDispatcher,
                    ExportFormat.JPEG
                ).execute(params.context, params.coroutineScope)
            }
            else -> {
                throw IllegalStateException("Unknown document format chosen $format")
            }
        }
    }

    fun showSaveDialog() {
        analyticsLogger.onSettingsTappedChangeDir()
        navigator.exportToFilename(activity, activity.getFileNameText().toString())
    }

    fun onDocumentGenerated(file: File) {
        // The export target is the chosen folder's child named by the file-name field's text as it
        // reads at this moment.
        navigator.exportToFile(activity, file, selectedPath.child(activity.getFileNameText().toString()), activity.getSelectedFormat())
    }

    fun onDocumentGenerationCancelled() {
        isSaving = false
    }

    object DocumentNameHelper {
        /**
         * Sets the cursor to just before the dotted extension when it lies past that point; for
         * example, with a 10-character text and a 5-character dotted extension the limit is 5, so
         * a cursor at 10 moves to 5.
         */
        fun clampSelectionBeforeExtension(editable: Editable, documentFormat: ExportFormat) {
            val i = editable.length - documentFormat.getExtensionWithDot().length
            if (Selection.getSelectionEnd(editable) > i) {
                Selection.setSelection(editable, i)
            }
        }

        /**
         * If the text already contains the dotted extension anywhere, nothing changes. Otherwise,
         * a first dot within the last n+1 characters (n being the bare extension length) counts as
         * a partial extension and is replaced; with n=3, "scan.p" has its dot at 4 ≥ 6-3-1 = 2, so
         * ".p" becomes the dotted extension. A text ending in the bare extension gets the dot
         * inserted, and any other text, such as "my.scan" whose first dot at 2 is below 3, has the
         * dotted extension appended.
         */
        fun ensureExtension(editable: Editable, documentFormat: ExportFormat) {
            val s = editable.toString()

            if (s.contains(documentFormat.getExtensionWithDot())) {
                return
            }
            val indexOf = s.indexOf('.')
            val length = documentFormat.getExtension().length
            if (indexOf >= 0 && indexOf >= editable.length - length - 1) {
                editable.replace(indexOf, editable.length, documentFormat.getExtensionWithDot())
            } else if (s.endsWith(documentFormat.getExtension())) {
                editable.replace(editable.length - length, editable.length, documentFormat.getExtensionWithDot())
            } else {
                editable.append(documentFormat.getExtensionWithDot())
            }
        }
    }
}

abstract class AbstractDocumentSaverPresenterBuilder<T : DocumentSaverPresenter, A : DocumentSaverActivity, B : AbstractDocumentSaverPresenterBuilder<T, A, B>> protected constructor() : BaseScannerPresenter.Builder<T, A, B>() {

    init {
        features.add(AnalyticsCollectorType.SAVE_SUCCESS)
        features.add(AnalyticsCollectorType.SETTINGS_CHANGE_DIR_SUCCESS)
        features.add(AnalyticsCollectorType.SETTINGS_TAPPED_FILE_TYPE)
        features.add(AnalyticsCollectorType.TAPPED_SAVE)
    }
}

class DocumentSaverPresenterBuilder : AbstractDocumentSaverPresenterBuilder<DocumentSaverPresenter, DocumentSaverActivity, DocumentSaverPresenterBuilder>()

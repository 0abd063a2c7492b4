/*
 * Runs the save screen where the user names a scanned document, picks a destination and chooses
 * PDF or JPEG output. createPresenter builds a DocumentSaverPresenter from this activity, the
 * restored bundle, the app component and the viewing-user selector. bindViews wires the two format
 * toggles and the destination picker, and fills the name field with a timestamp plus the chosen
 * format's extension. A format click logs an analytics event, then resets the toggles and rewrites
 * the name's extension through DocumentSaverPresenter.DocumentNameHelper. The options menu adds a
 * save item that is enabled only while the name is longer than its extension.
 */
package com.dropbox.core.docscanner_new.activity

import android.os.Bundle
import android.text.Editable
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import com.dropbox.common.android.ui.widgets.DbxToolbar
import com.dropbox.app.hellosign.R.color as ColorRes
import com.dropbox.app.hellosign.R.layout as DocScannerLayouts
import com.dropbox.app.hellosign.R.string as DocScannerStrings
import com.dropbox.core.docscanner_new.DocScannerViewIds
import com.dropbox.app.hellosign.R.drawable as DrawableRes
import app.docgen.ExportFormat
import notify.TintedDrawables
import app.di3.AppComponent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DocumentSaverActivity : BaseScannerActivity<DocumentSaverPresenter>() {
    private lateinit var fileName: EditText
    private lateinit var destinationPicker: TextView
    private lateinit var pdfToggle: ToggleButton
    private lateinit var jpegToggle: ToggleButton

    companion object {
        /**
         * Start of the initial selection in the file-name field.
         */
        private const val DEFAULT_INDEX = 0
    }

    override fun setLayout() {
        setContentView(DocScannerLayouts.new_docscanner_document_saver_activity)
    }

    override fun createPresenter(bundle: Bundle?) {
        val builder = DocumentSaverPresenterBuilder().apply {
            activity = this@DocumentSaverActivity
            this.bundle = bundle
            scanContext = resolveDependencyProvider() as AppComponent
            viewingUserSelector = requireNotNull(this@DocumentSaverActivity.viewingUserSelector)
        }
        presenter = DocumentSaverPresenter(builder)
    }

    override fun bindViews() {
        fileName = findViewById<EditText>(DocScannerViewIds.file_name)!!
        destinationPicker = findViewById<TextView>(DocScannerViewIds.destination_picker_text)!!
        pdfToggle = findViewById<ToggleButton>(DocScannerViewIds.pdf_format_toggle)!!
        jpegToggle = findViewById<ToggleButton>(DocScannerViewIds.jpeg_format_toggle)!!

        // Labels come from the enum constant names, upper-cased with Locale.US so the label does
        // not change with the device locale.
        pdfToggle.text = ExportFormat.PDF.name.uppercase(Locale.US)
        pdfToggle.setOnClickListener {
            onPdfToggleClicked()
        }
        jpegToggle.text = ExportFormat.JPEG.name.uppercase(Locale.US)
        jpegToggle.setOnClickListener {
            onJpegToggleClicked()
        }
        destinationPicker.setOnClickListener {
            onDestinationClicked()
        }

        // Gives names of year-month-day, then hour.minute.second, with dots rather than colons
        // between the time parts.
        val fileNameFormat = SimpleDateFormat("yyyy-MM-dd HH.mm.ss", Locale.getDefault())
        // getSelectedFormat() already runs here, so the layout must start with exactly one toggle
        // checked, or check() throws.
        val timeStampName = "${fileNameFormat.format(Date().time)}${getSelectedFormat().extensionWithDot}"
        fileName.setText(timeStampName)
        // Selects everything but the extension, so typing replaces only the stem; with a
        // 4-character extensionWithDot, the 23-character name is selected from 0 to 19.
        fileName.setSelection(DEFAULT_INDEX, fileName.length() - getSelectedFormat().extensionWithDot.length)
        // The watcher is added after setText, so seeding the default name does not trigger it.
        fileName.addTextChangedListener(FileNameTextWatcher(this))

        val toolbar: DbxToolbar = findViewById<DbxToolbar>(DocScannerViewIds.dbx_toolbar)!!
        toolbar.setBackNavigation()
        setToolbar(toolbar)

        title = getString(DocScannerStrings.docscanner_document_saver_toolbar_title)
    }

    private fun onDestinationClicked() {
        presenter!!.showSaveDialog()
    }

    private fun onPdfToggleClicked() {
        onFormatToggleClicked(ExportFormat.PDF)
    }

    fun onJpegToggleClicked() {
        onFormatToggleClicked(ExportFormat.JPEG)
    }

    // Logs the chosen format and applies it to the toggles and file name.
    private fun onFormatToggleClicked(exportFormat: ExportFormat) {
        // Does nothing once onDestroy has cleared the presenter.
        val presenter = presenter ?: return
        val event = presenter.analyticsData.requireSettingsTappedFileType()
        event.documentFormat = exportFormat
        val logger = presenter.analyticsLogger
        // The event is logged while this thread holds the event's monitor.
        synchronized(event) {
            logger.onSettingsTappedFileType(event)
        }
        updateFormatToggles(exportFormat)
    }

    /**
     * A ToggleButton flips its own state on click, so clicking the already-checked one would leave
     * neither checked; this re-checks exactly one toggle, which restores the state that
     * getSelectedFormat() checks.
     */
    private fun updateFormatToggles(exportFormat: ExportFormat) {
        jpegToggle.isChecked = exportFormat == ExportFormat.JPEG
        pdfToggle.isChecked = exportFormat == ExportFormat.PDF

        val fileName = fileName.text
        // A presenter must still be attached here.
        presenter!!
        DocumentSaverPresenter.DocumentNameHelper.ensureExtension(fileName, exportFormat)
        DocumentSaverPresenter.DocumentNameHelper.clampSelectionBeforeExtension(fileName, exportFormat)
    }

    /**
     * Returns the field's live Editable, so a caller's edits change the text on screen.
     */
    fun getFileNameText(): Editable {
        return fileName.text
    }

    fun getSelectedFormat(): ExportFormat {
        // Throws IllegalStateException when both toggles or neither toggle is checked.
        check(pdfToggle.isChecked xor jpegToggle.isChecked)
        return if (pdfToggle.isChecked) {
            ExportFormat.PDF
        } else {
            ExportFormat.JPEG
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Until a presenter exists, only the default menu is built, with no save item.
        if (presenter == null) {
            return super.onCreateOptionsMenu(menu)
        }

        super.onCreateOptionsMenu(menu)
        val saveOption = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, DocScannerStrings.docscanner_document_saver_document_save)
        saveOption.icon = TintedDrawables.getTintedDrawable(baseContext, DrawableRes.ic_dig_checkmark_line, ColorRes.color__stateful__text)
        // With a 4-character extension, a name that is only the extension (length 4) disables
        // save, and a name of length 5 enables it.
        saveOption.isEnabled = fileName.length() > getSelectedFormat().extensionWithDot.length
        saveOption.setOnMenuItemClickListener(DocumentSaverMenuListener(this))
        saveOption.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        return true
    }

    override fun onDestroy() {
        val presenter = presenter
        if (presenter == null) {
            super.onDestroy()
        } else {
            // The presenter is closed and cleared before super.onDestroy(). Any later presenter!!
            // call throws.
            presenter.close()
            this.presenter = null
            super.onDestroy()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Re-runs the toggle and name sync after the views restore their own state, so the
        // extension and selection match the restored format.
        updateFormatToggles(getSelectedFormat())
    }
}

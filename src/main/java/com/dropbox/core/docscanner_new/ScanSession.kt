package com.dropbox.core.docscanner_new

import com.dropbox.product.dbapp.path.DropboxPath
import com.google.common.collect.ImmutableList
import analytics.ScanEventHandler
import java.io.File

/**
 * A scanning session for a single PDF.
 *
 * [ScanSession.close] must be called when the session is done.
 *
 * @property sessionId a unique identifier
 * @property callback the [ScanEventHandler] of this session
 * @property targetDirectory the [DropboxPath] directory to store this resulting PDF
 * @property workingDirectory the [File] path for the directory to store the files for this session
 */
interface ScanSession {

    /**
     * Return a [DocumentScan] from the timestamp ID
     */
    fun getPageById(id: Long): DocumentScan?
    /**
     * Replace the [oldPage] with the new [pageConfig]. This marks the [oldPage] as deleted.
     */
    fun replacePage(oldPage: DocumentScan, pageConfig: DocumentScan.DocumentScanBuilder): DocumentScan

    /**
     * Remove the [page] from the list of pages and mark this as deleted.
     */
    fun removePage(page: DocumentScan)

    /**
     * Create a [File] in the this session's working directory with the [extension] as the extension of the file.
     */
    fun createFile(extension: String): File

    /**
     * The [pages] in this [ScanSession]
     */
    fun getPages(): ImmutableList<DocumentScan>

    /**
     * Add a [DocumentScan] to the list of [pages] from the [pageConfig].
     */
    fun addPage(pageConfig: DocumentScan.DocumentScanBuilder): DocumentScan

    /**
     * Set the target directory for setting the output of this session.
     */
    fun setTargetDirectory(targetDirectory: DropboxPath?)

    /**
     * Move the [page] to the [index] and move the pages accordingly.
     */
    fun movePage(page: DocumentScan, index: Int): Int

    /**
     * The ID for this session.
     */
    fun getSessionId(): String

    /**
     * The callback used for the session.
     */
    fun getCallback(): ScanEventHandler

    /**
     * The session's working directory.
     */
    fun getWorkingDirectory(): File

    /**
     * The target directory for this session.
     */
    fun getTargetDirectory(): DropboxPath

    /**
     * Clear the session pages and delete their files.
     */
    fun clear()

    /**
     * Close the session.
     */
    fun close()
}

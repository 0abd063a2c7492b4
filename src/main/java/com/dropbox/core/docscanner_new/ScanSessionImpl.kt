/*
 * Holds the ordered pages of one scan and the files behind them, in a subdirectory named by
 * sessionId under the scanner's working directory. Construction makes a child runner of the
 * scanner's runner, prepares that directory and registers the session with the scanner; close
 * reverses this by unregistering and destroying the directory. Every page edit runs under a single
 * lock over the page list, and dropping a page deletes its image files (for a replacement, only
 * those the new page does not reuse). Page ids and file names come from two independent atomic
 * counters.
 */
package com.dropbox.core.docscanner_new

import com.google.common.base.Preconditions
import com.dropbox.product.dbapp.path.DropboxPath
import com.google.common.collect.ImmutableList
import com.google.common.collect.Sets
import exceptions.PageIndexOutOfBoundsException
import exceptions.PageNotFoundException
import exceptions.ScannerException
import app.future.ManagedRunner
import app.future.ManagedThreadRunner
import app.logging.Logger2
import app.pagesource.DelegatingPageSource
import app.resource.CloseOnceWrapper
import analytics.ScanEventHandler
import app.system.LeakTrackedResource
import app.system.WorkingDirectories
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.atomic.AtomicLong

class ScanSessionImpl(
    private val documentScanner: DocumentScanner,
    private val sessionId: String,
    private val scannerKey: String,
    private val callback: DelegatingPageSource,
) : LeakTrackedResource(), ScanSession {

    /**
     * Stays null until setTargetDirectory is called; describe omits it and getTargetDirectory
     * throws while it is null.
     */
    private var targetDirectory: DropboxPath? = null
    private val workingDirectory: File

    /**
     * Set only after registration succeeds, so close unregisters and destroys the directory only
     * for sessions that got that far.
     */
    private var opened = false

    /**
     * Source of file names for createFile; the first call yields 1.
     */
    private val fileCounter = AtomicLong(0)

    /**
     * Source of page ids for addPage, counted separately from file names; the first page gets id
     * 1, and replacePage reuses ids instead of drawing new ones.
     */
    private val pageIdCounter = AtomicLong(0)
    /**
     * Guards every read and write of pages; the two counters are atomic and need no lock.
     */
    private val lock = Any()

    private val pages = ArrayList<DocumentScan>()

    private val runner: ManagedThreadRunner

    init {
        val builder = ManagedRunner.ManagedRunnerBuilder()
        builder.setName(scannerKey)
        builder.setParent(documentScanner.getRunner())
        runner = builder.build() as ManagedThreadRunner
        workingDirectory = File(documentScanner.getWorkingDirectory(), sessionId)
        // release() is reached only after the directory is prepared and the session is registered,
        // so an exception thrown by any earlier step skips it.
        CloseOnceWrapper(this).use {
            // Runs before any page exists, so the cleanup receives an empty set of files to keep.
            syncIndex()

            try {
                WorkingDirectories.initialize(
                    workingDirectory,
                    scannerKey,
                )
            } catch (e: WorkingDirectories.WorkingDirectoryException) {
                // A directory that cannot be prepared aborts construction, whereas syncIndex only
                // logs its failure.
                throw ScannerException(e)
            }

            // Fails if the scanner is not active or another session already holds this sessionId.
            documentScanner.registerSession(this)
            opened = true
            Logger2.Dispatcher.logDebugFormat(scannerKey, "Created scanner session. %s", describe())
            it.release()
        }
    }

    private fun syncIndex() {
        val scannerId = scannerKey
        val manifestFiles = HashSet<File>()
        for (page in pages) {
            manifestFiles.addAll(page.imageFiles)
        }
        try {
            WorkingDirectories.cleanup(scannerId, workingDirectory, manifestFiles)
        } catch (e: WorkingDirectories.WorkingDirectoryException) {
            Logger2.Dispatcher.logWarn(scannerId, e.message, e)
        }
    }

    private fun describe(): String {
        val builder = StringBuilder()
        builder.append("SessionId=[")
        builder.append(sessionId)
        builder.append("]")
        if (targetDirectory != null) {
            builder.append(", TargetDirectory=[")
            builder.append(targetDirectory)
            builder.append("]")
        }
        builder.append(", WorkingDirectory=[").append(workingDirectory).append("]")
        return builder.toString()
    }

    /**
     * Deletes in sorted path order and passes over files that are already gone; an empty set
     * returns before anything is copied.
     */
    private fun deleteFiles(files: Set<File>) {
        if (files.isEmpty()) {
            return
        }
        val filesToDelete = ArrayList(files)
        filesToDelete.sort()
        for (file in filesToDelete) {
            if (!file.exists()) {
                // Skip files that no longer exist
                continue
            }
            // TODO handle delete failures
            file.delete()
        }
    }

    override fun addPage(pageConfig: DocumentScan.DocumentScanBuilder): DocumentScan {
        checkNotClosed()
        // incrementAndGet yields 1, 2, 3 and so on; the non-negative check rejects an id that has
        // wrapped past Long.MAX_VALUE.
        val timestamp = pageIdCounter.incrementAndGet()
        Preconditions.checkArgument(timestamp >= 0)
        pageConfig.timestamp = timestamp
        val page = DocumentScan(pageConfig)
        // A page is accepted only when its original and both thumbnails exist and sit directly in
        // this session's working directory.
        check(page.original.file.parentFile == workingDirectory)
        check(page.originalThumbnail.file.parentFile == workingDirectory)
        check(page.processedThumbnail.file.parentFile == workingDirectory)
        check(page.original.file.exists())
        check(page.originalThumbnail.file.exists())
        check(page.processedThumbnail.file.exists())
        synchronized(lock) { pages.add(page) }
        return page
    }

    override fun setTargetDirectory(path: DropboxPath?) {
        checkNotClosed()
        targetDirectory = path
    }

    /**
     * Moves the page one slot at a time by adjacent swaps, shifting the pages in between. Example:
     * with [A,B,C,D], moving A to 2 swaps 0↔1 then 1↔2, giving [B,C,A,D] and returning 0; moving D
     * to 1 gives [A,D,B,C] and returns 3. Returns -1 when the page is already at index.
     */
    override fun movePage(page: DocumentScan, index: Int): Int {
        checkNotClosed()
        synchronized(lock) {
            // index must fall inside the current list, so a move never changes the list's size.
            return if (index < 0 || index >= pages.size) {
                throw PageIndexOutOfBoundsException(index, pages.size)
            } else {
                val oldIndex = pages.indexOf(page)
                if (oldIndex < 0) {
                    throw PageNotFoundException(page)
                }
                if (oldIndex == index) {
                    -1
                } else {
                    if (oldIndex < index) {
                        for (i in oldIndex until index) {
                            Collections.swap(pages, i, i + 1)
                        }
                    } else if (index + 1 <= oldIndex) {
                        var i = oldIndex

                        while (i >= index + 1) {
                            Collections.swap(pages, i, i - 1)
                            --i
                        }
                    }
                    oldIndex
                }
            }
        }
    }

    override fun getSessionId(): String {
        checkNotClosed()
        return sessionId
    }

    override fun getCallback(): ScanEventHandler {
        checkNotClosed()
        return callback
    }

    override fun getWorkingDirectory(): File {
        checkNotClosed()
        return workingDirectory
    }

    override fun getTargetDirectory(): DropboxPath {
        checkNotClosed()
        // Throws rather than returning null when no target directory has been set.
        return this.targetDirectory
            ?: throw UnsupportedOperationException("Method not applicable to all docscanner flow")
    }

    /**
     * Clear the session pages
     */
    override fun clear() {
        checkNotClosed()
        synchronized(lock) {
            // Paths are gathered before the list is emptied, and deletion happens while the lock
            // is still held, so no other page edit sees a half-cleared session.
            val filesToDelete = HashSet<File>()
            for (page in pages) {
                filesToDelete.addAll(page.imageFiles)
            }
            pages.clear()
            deleteFiles(filesToDelete)
        }
    }

    override fun close() {
        val scannerId = scannerKey
        // A second call only reaches super.close. On the first call the runner is closed even when
        // the session never opened.
        if (isClosed) {
            super.close()
            return
        }

        try {
            runner.close()
            if (!opened) {
                return
            }

            // In GenericDocumentScanner this checks that the scanner is active and that the entry
            // removed for sessionId is this very instance.
            documentScanner.unregisterSession(this)

            try {
                WorkingDirectories.destroy(workingDirectory, scannerId)
            } catch (e: WorkingDirectories.WorkingDirectoryException) {
                Logger2.Dispatcher.logWarn(scannerId, e.message, e)
            }
            Logger2.Dispatcher.logDebugFormat(scannerId, "Closed scanner session. %s", describe())
        } finally {
            super.close()
        }
    }

    override fun getPages(): ImmutableList<DocumentScan> {
        checkNotClosed()
        // Returns a snapshot copy, so callers can iterate it while pages change.
        synchronized(lock) { return ImmutableList.copyOf(pages) }
    }

    override fun getPageById(id: Long): DocumentScan? {
        checkNotClosed()
        synchronized(lock) {
            // Linear search for the id assigned in addPage; returns null when no page carries it.
            for (page in pages) {
                if (page.timestamp == id) {
                    return page
                }
            }
            return null
        }
    }

    override fun replacePage(oldPage: DocumentScan, pageConfig: DocumentScan.DocumentScanBuilder): DocumentScan {
        checkNotClosed()
        // The replacement keeps the old page's id, so getPageById finds the new page at the same
        // position.
        val timestamp = oldPage.timestamp
        Preconditions.checkArgument(timestamp >= 0)
        pageConfig.timestamp = timestamp
        // Built outside the lock; only the list swap and the file deletion are locked.
        val page = DocumentScan(pageConfig)
        synchronized(lock) {
            val index = pages.indexOf(oldPage)
            if (index < 0) {
                throw PageNotFoundException(oldPage)
            }
            pages.set(index, page)
            // Deletes only the files the new page does not reuse: old {a,b,c} and new {a,d} delete
            // b and c.
            deleteFiles(Sets.difference(oldPage.imageFiles, page.imageFiles))
        }
        return page
    }

    override fun removePage(page: DocumentScan) {
        checkNotClosed()
        synchronized(lock) {
            // Removal matches by equals; an unknown page throws before any file is deleted.
            if (!pages.remove(page)) {
                throw PageNotFoundException(page)
            }
            deleteFiles(page.imageFiles)
        }
    }

    override fun createFile(extension: String): File {
        checkNotClosed()
        val sequenceId = fileCounter.incrementAndGet()
        // Only builds the path, for example 3.jpg on the third call with extension jpg; the file
        // itself is not created here.
        return File(workingDirectory, "$sequenceId.$extension")
    }
}

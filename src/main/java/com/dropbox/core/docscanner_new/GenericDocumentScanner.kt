package com.dropbox.core.docscanner_new

import com.google.common.base.Preconditions
import com.dropbox.product.dbapp.path.DropboxPath
import app.future.ManagedRunner
import app.future.ManagedThreadRunner
import app.logging.Logger2
import app.resource.CloseOnceWrapper
import app.system.LeakTrackedResource
import app.system.WorkingDirectories
import java.io.File
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Repository of scanning sessions and other operations for a single [DocumentScannerManager].
 *
 * Provides a close attempt to preserve state upon a managed close, but may lose state if destroyed.
 *
 * This class manages the working directory backing the [DocumentScanner] instance. Handles cleaning up, destroying this
 * directory to reclaim the space.
 *
 * @param context the [DocumentScannerManager] context backing this scanner
 * @param workingDirectory the [File] directory in which files should be stored
 * @param scannerId an ID to use for logs and naming within this scanner
 * @param sessionFactory function which creates a new [ScanSession]
 * @param saveDestination nullable function which allows a [saveDestination] instance to be allocated
 */
class GenericDocumentScanner(
    private val context: DocumentScannerManager,
    private val workingDirectory: File,
    private val scannerId: String,
    private val sessionFactory: (ScanLaunchSource, DropboxPath?, DocumentScanner) -> ScanSession,
    private val saveDestination: (() -> File?)?,
) : LeakTrackedResource(), DocumentScanner {

    /**
     * The authority of the FileProvider for this application.
     *
     * Files created in this application's [workingDirectory] must be served via the provider.
     */
    private val fileProviderAuthority: String? = "com.dropbox.app.hellosign.fileprovider"
    /**
     * Child runner named by scannerId and parented to the context's runner; each session's runner
     * is in turn parented to this one.
     */
    private val runner: ManagedThreadRunner

    /**
     * Set only by ScannerInitializer on the runner, so it stays false until that task completes,
     * and stays false if it throws or the context is already closed.
     */
    private val initialized: AtomicBoolean = AtomicBoolean(false)

    /**
     * Keyed by session id; entries are added and removed by the sessions themselves through
     * registerSession and unregisterSession.
     */
    private val sessions = ConcurrentHashMap<String, ScanSession>()

    init {
        val builder = ManagedRunner.ManagedRunnerBuilder()
        builder.setName(scannerId)
        builder.setParent(context.getRunner())
        runner = builder.build() as ManagedThreadRunner
        // use always closes the wrapper; release is reached only if execute returns normally.
        CloseOnceWrapper(this).use {
            // Initialization is asynchronous, so isActive can be false right after construction.
            runner.execute(ScannerInitializer())
            it.release()
        }
    }

    override fun getSession(sessionId: String): ScanSession? {
        checkNotClosed()
        return sessions[sessionId]
    }

    override fun getWorkingDirectory(): File {
        checkNotClosed()
        return workingDirectory
    }

    override fun getRunner(): ManagedThreadRunner {
        checkNotClosed()
        return runner
    }

    override fun close() {
        // A second close only repeats super.close; sessions and the manifest are not touched
        // again.
        if (isClosed) {
            super.close()
            return
        }
        try {
            runner.close()

            // Each session.close calls unregisterSession, which needs this scanner still open, so
            // super.close waits for finally. Removing entries while iterating a ConcurrentHashMap
            // does not throw.
            for (session in sessions.values) {
                session.close()
            }
            sessions.clear()
            // An uninitialized scanner skips the manifest save but is still closed in finally.
            if (!initialized.get()) {
                return
            }
            // sessions is empty at this point, so the manifest passed to cleanup names no session
            // directories.
            saveSessionManifest()
            Logger2.Dispatcher.logDebug(scannerId, "Closed document scanner.", null)
        } finally {
            super.close()
        }
    }

    /**
     * Retrieve the file that the resulting PDF should be saved to.
     */
    override fun getSaveDestination(): File {
        checkNotClosed()
        val destination = saveDestination?.invoke()
        if (destination != null) {
            return destination
        }

        // Thrown both when no supplier was given and when the supplier returns null.
        throw IllegalStateException("Save destination file required for the generic Docscanner flow")
    }

    /**
     * Close the [DocumentScanner] and destroy its working directory.
     */
    override fun destroy() {
        // A scanner that was already closed keeps its working directory; destroy does nothing.
        if (isClosed) {
            return
        }
        close()

        if (!initialized.get()) {
            return
        }

        // Nuke the document scanner on the calling thread rather then use the runner.
        val tag = scannerId
        try {
            // runner was closed by close() above, so deletion happens on the calling thread.
            WorkingDirectories.destroy(workingDirectory, tag)
        } catch (e: WorkingDirectories.WorkingDirectoryException) {
            Logger2.Dispatcher.logWarn(tag, e.message, e)
        }
    }

    override fun isActive(): Boolean {
        // False both before the asynchronous initialization finishes and after close.
        if (isClosed) {
            return false
        }
        return initialized.get()
    }

    override fun launchSession(launchSource: ScanLaunchSource, targetDirectory: DropboxPath?): ScanSession {
        checkNotClosed()
        return sessionFactory.invoke(launchSource, targetDirectory, this)
    }

    override fun getFileProviderAuthority(): String {
        checkNotClosed()
        return fileProviderAuthority
            ?: throw IllegalStateException("File Provider Authority required for the generic Docscanner flow")
    }

    override fun unregisterSession(session: ScanSession) {
        checkNotClosed()
        Preconditions.checkState(isActive())

        // Fails unless the stored entry for this id is this exact instance.
        check(sessions.remove(session.getSessionId()) === session)
    }

    override fun registerSession(session: ScanSession) {
        checkNotClosed()
        Preconditions.checkState(isActive())

        // Registering a second session under an already registered id fails this check.
        check(sessions.put(session.getSessionId(), session) == null)
    }

    protected fun saveSessionManifest() {
        val tag = scannerId
        val directories = HashSet<File>()
        for (session in sessions.values) {
            directories.add(session.getWorkingDirectory())
        }
        try {
            WorkingDirectories.cleanup(tag, workingDirectory, directories)
        } catch (e: WorkingDirectories.WorkingDirectoryException) {
            Logger2.Dispatcher.logWarn(tag, e.message, e)
        }
    }

    protected fun initializeWorkingDirectory() {
        val scannerId = scannerId
        try {
            WorkingDirectories.initialize(workingDirectory, scannerId)
        } catch (e: WorkingDirectories.WorkingDirectoryException) {
            Logger2.Dispatcher.logWarn(scannerId, e.message, e)
        }
    }

    /**
     * Initializes the scanner on its runner, unless the [context] has already been closed.
     */
    private inner class ScannerInitializer : Runnable {

        override fun run() {
            // Runs once, on runner. An exception is logged and rethrown, leaving initialized
            // false.
            Preconditions.checkState(!initialized.get())
            try {
                if (context.isClosed) {
                    return
                }

                saveSessionManifest()
                initializeWorkingDirectory()
                Logger2.Dispatcher.logDebugFormat(
                    scannerId,
                    "Initialized document scanner. WorkingDirectory=[%s]",
                    workingDirectory,
                )
                initialized.set(true)
            } catch (e: Exception) {
                Logger2.Dispatcher.logError(scannerId, "Exception while initializing scanner.", e)
                throw e
            }
        }
    }
}

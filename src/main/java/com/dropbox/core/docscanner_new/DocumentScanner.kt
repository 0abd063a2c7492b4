package com.dropbox.core.docscanner_new

import com.dropbox.product.dbapp.path.DropboxPath
import app.future.ManagedThreadRunner
import java.io.File

/**
 * Public interface for `{@link GenericDocumentScanner}`
 *
 * @see GenericDocumentScanner
 */
interface DocumentScanner {

    /**
     * Returns true if the document scanner is initialized and has not been closed. Callers need
     * to check this immediately before performing a scanner operation and null check the relevant call
     */
    fun isActive(): Boolean

    /**
     * Launch a scan session using the provided [ScanLaunchSource] and optional target directory for
     * the scans.
     */
    fun launchSession(launchSource: ScanLaunchSource, targetDirectory: DropboxPath?): ScanSession

    /**
     * Authority to use for File Provider implementations.
     */
    fun getFileProviderAuthority(): String?

    /**
     * Retrieve a scanning session by [sessionId]
     */
    fun getSession(sessionId: String): ScanSession?

    /**
     * Unregister the [session].
     */
    fun unregisterSession(session: ScanSession)

    /**
     * Register the [session]. This will ensure the [session] is not recycled during manifest management.
     */
    fun registerSession(session: ScanSession)

    /**
     * Return the [ManagedThreadRunner]
     */
    fun getRunner(): ManagedThreadRunner

    /**
     * The directory backing this [GenericDocumentScanner].
     */
    fun getWorkingDirectory(): File

    /**
     * Method to retrieve the [File] to save the resulting PDF to.
     */
    fun getSaveDestination(): File

    /**
     * Close the [DocumentScanner] and destroy its working directory.
     */
    fun destroy()
}

/*
 * Declares no members of its own; only this module can construct it.
 */
package app.docscanner.di

import app.scanner.DocumentScannerHandler

class NoOpHandler internal constructor() : DocumentScannerHandler

package app.scanner

/**
 * Handler of document-scanner analytics that the scanner module hands out; [app.docscanner.di.NoOpHandler]
 * is the one that adds nothing.
 */
interface DocumentScannerHandler

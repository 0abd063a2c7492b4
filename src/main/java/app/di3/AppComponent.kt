/*
 * Lists the scanner dependencies a graph must provide. Member names differ from their types; for
 * example, userSettings returns a UserScope and sessionStore returns a PdfDocumentGenerator, so
 * match members by type when wiring.
 */
package app.di3

import app.docgen.PdfDocumentGenerator
import app.coroutines.DispatcherSet
import valvono.settings.EnhancementStore
import app.docgen.DocScannerSetup
import app.permission.PermissionManager
import app.scanner.ScannerIntents
import app.coroutines.UserScope

/**
 * What the scanner screens take from the graph, under the names their callers use.
 */
internal interface AppComponent {
    val userSettings: UserScope
    val accountsApi: DispatcherSet
    fun getDocumentScanner(): com.dropbox.core.docscanner_new.DocumentScanner
    fun permissionsManager(): PermissionManager
    val sessionStore: PdfDocumentGenerator
    fun getScanTracker(): ScannerIntents
    fun documentScannerDiskStorage(): EnhancementStore
    fun getSignatureStore(): DocScannerSetup
}

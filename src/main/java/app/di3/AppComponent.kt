package app.di3

import app.docgen.PdfDocumentGenerator
import app.coroutines.DispatcherSet
import valvono.settings.EnhancementStore
import app.docgen.DocScannerSetup
import app.permission.PermissionManager
import app.scanner.ScannerIntents
import app.coroutines.UserScope

/**
 * Each getter hands out the type it declares; go by the return type when choosing one.
 */
interface AppComponent {
    fun getUserSettings(): UserScope
    fun getAccountsApi(): DispatcherSet
    fun getDocumentScanner(): com.dropbox.core.docscanner_new.DocumentScanner
    fun getHttpClient(): PermissionManager
    fun getSessionStore(): PdfDocumentGenerator
    fun getScanTracker(): ScannerIntents
    fun getTelemetry(): EnhancementStore
    fun getSignatureStore(): DocScannerSetup
}

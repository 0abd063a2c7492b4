/*
 * Builds a new DocumentScanner on each get call. It pulls six dependencies from their injected
 * providers and passes each through NullChecks under its own label. It then makes a docscanner
 * folder inside the context's cache directory and hands the scanner that folder, the manager, the
 * event tracker, the export storage, the clock and the connectivity manager taken from
 * SystemServices.
 */
package app.docscanner.di;

import analytics.events.EventTracker;

import app.devicepolicy.SystemServices;

import android.content.Context;

import checks.NullChecks;

import com.dropbox.core.docscanner_new.DocumentScannerManager;

import di.Provider;

import valvono.session.DocumentScanner;

import inject.DependencyProvider;

import saf.export.ExportStorage;

import java.io.File;
import java.time.Clock;

public final class DocumentScannerProvider implements Provider {

    /**
     * Providers are read only inside get, so nothing is resolved at construction and every get
     * call asks each provider again.
     */
    private final DependencyProvider<Context> contextProvider;
    private final DependencyProvider<DocumentScannerManager> documentScannerManagerProvider;
    private final DependencyProvider<EventTracker> skeletonAnalyticsLoggerProvider;
    private final DependencyProvider<SystemServices> androidComponentProvider;
    private final DependencyProvider<ExportStorage> tempPdfFileUriHelperProvider;
    private final DependencyProvider<Clock> clockProvider;

    public DocumentScannerProvider(
        DependencyProvider<Context> contextProvider,
        DependencyProvider<DocumentScannerManager> documentScannerManagerProvider,
        DependencyProvider<EventTracker> skeletonAnalyticsLoggerProvider,
        DependencyProvider<SystemServices> androidComponentProvider,
        DependencyProvider<ExportStorage> tempPdfFileUriHelperProvider,
        DependencyProvider<Clock> clockProvider
    ) {
        this.contextProvider = contextProvider;
        this.documentScannerManagerProvider = documentScannerManagerProvider;
        this.skeletonAnalyticsLoggerProvider = skeletonAnalyticsLoggerProvider;
        this.androidComponentProvider = androidComponentProvider;
        this.tempPdfFileUriHelperProvider = tempPdfFileUriHelperProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        DocumentScannerManager documentScannerManager = this.documentScannerManagerProvider.get();
        EventTracker skeletonAnalyticsLogger = this.skeletonAnalyticsLoggerProvider.get();
        SystemServices androidComponent = this.androidComponentProvider.get();
        ExportStorage tempPdfFileUriHelper = this.tempPdfFileUriHelperProvider.get();
        Clock clock = this.clockProvider.get();

        // All six values are fetched before the first check, and each label names its parameter,
        // so a null is reported against the dependency it came from.
        NullChecks.checkNotNull("context", context);
        NullChecks.checkNotNull("documentScannerManager", documentScannerManager);
        NullChecks.checkNotNull("skeletonAnalyticsLogger", skeletonAnalyticsLogger);
        NullChecks.checkNotNull("androidComponent", androidComponent);
        NullChecks.checkNotNull("tempPdfFileUriHelper", tempPdfFileUriHelper);
        NullChecks.checkNotNull("clock", clock);

        File cacheDir = new File(context.getCacheDir(), "docscanner");
        // mkdir creates only this last level and leaves an existing folder alone, so repeated get
        // calls reuse the same directory; its boolean result is not used.
        cacheDir.mkdir();

        // Only the ConnectivityManager from SystemServices is passed on, not the SystemServices
        // object itself.
        return new DocumentScanner(
            documentScannerManager,
            cacheDir,
            skeletonAnalyticsLogger,
            androidComponent.getConnectivityManager(),
            tempPdfFileUriHelper,
            clock
        );
    }
}

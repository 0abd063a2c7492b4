/*
 * Presenter for the first screen of a scan. It creates the scan session from the launch intent,
 * restarts page capture when the session is cleared, and routes the results of the screens it
 * starts. For request code 2, results either finish this activity with the same result or, for
 * result 2, clear the session and capture again. For request code 4, results open the editor at
 * the returned page or finish on cancel. The sessionCleared flag links these steps, is saved with
 * the instance state, and on a fresh start a module-loading subscription is kept until onHide
 * disposes it.
 */
package com.dropbox.core.docscanner_new.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dropbox.core.docscanner_new.ScanLaunchSource;
import com.dropbox.core.docscanner_new.ScanSession;
import com.dropbox.product.dbapp.path.DropboxPath;

import app.docscanner.callbacks.DocumentSaverResultCallback;
import app.resource.CloseOnceWrapper;
import app.logging.Preconditions;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.docgen.DocScannerSetup;
import app.docgen.ScanEvent;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import app.scanner.ScannerIntents;
import io.reactivex.rxjava3.disposables.Disposable;
import app.parcel.ParcelableExtensionsKt;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public final class DocumentScannerPresenter extends BaseScannerPresenter<DocumentScannerActivity> {
    public static final int RESULT_SCANNED;
    private final CompositeDisposable disposables;
    /**
     * This is set when a result of 2 clears the session. Later results read it to choose analytics
     * events.
     */
    private boolean sessionCleared;
    private final ScannerIntents sharingHelper;

    static {
        RESULT_SCANNED = 0;
    }

    public static final class DocumentScannerBuilderImpl extends ScannerBuilder<DocumentScannerPresenter, DocumentScannerActivity, DocumentScannerBuilderImpl> {}

    protected abstract static class ScannerBuilder<T extends DocumentScannerPresenter, A extends DocumentScannerActivity, B extends ScannerBuilder<T, A, B>> extends BaseScannerPresenter.Builder<T, A, B> {
    }

    /**
     * Only Cleared events are acted on. They log a scan start and start page capture
     * again under the same session id.
     */
    public static final void onSessionEvent(DocumentScannerPresenter this_onSessionEvent, ScanEvent it) {
        if (it instanceof ScanEvent.Cleared) {
            this_onSessionEvent.analyticsLogger.onScanStart();
            this_onSessionEvent.sharingHelper.startPageCapture(this_onSessionEvent.activity, this_onSessionEvent.viewingUserSelector, this_onSessionEvent.session.getSessionId());
            return;
        }
    }

    protected DocumentScannerPresenter(DocumentScannerBuilderImpl builder) {
        super(builder);
        Bundle bundle;
        this.disposables = new CompositeDisposable();
        CloseOnceWrapper closeOnceWrapper = new CloseOnceWrapper(this);
        try {
            boolean cleared = false;
            bundle = builder.bundle;
            // It defaults to false on a fresh start.
            if (bundle != null) {
                cleared = bundle.getBoolean("KEY_SESSION_CLEARED", false);
            }
            this.sessionCleared = cleared;
            this.sharingHelper = builder.scanContext.getScanTracker();
            DocScannerSetup signatureStore = builder.scanContext.getSignatureStore();
            // Module loading starts only on first creation. It is subscribed and observed on the
            // activity's main executor, and errors go to RxJava's missing-error consumer instead
            // of being handled here.
            if (builder.bundle == null) {
                Observable<ScanEvent> loadModules = signatureStore.loadModules();
                Scheduler scheduler = Schedulers.from(builder.activity.getMainExecutor());
                Observable<ScanEvent> stream = loadModules.subscribeOn(scheduler).observeOn(Schedulers.from(builder.activity.getMainExecutor()));
                DocumentSaverResultCallback callback = new DocumentSaverResultCallback(this);
                Consumer<Throwable> errorHandler = Functions.ON_ERROR_MISSING;
                Disposable observer = stream.subscribe(callback, errorHandler);
                // Kept so that onHide can dispose it.
                this.disposables.add(observer);
            }
            closeOnceWrapper.release();
        } finally {
            closeOnceWrapper.close();
        }
    }

    @Override
    protected final void saveState(Bundle bundle) {
        checkNotClosed();
        Objects.requireNonNull(bundle);
        super.saveState(bundle);
        // Saved so that the analytics choices in onActivityResult survive recreation.
        bundle.putBoolean("KEY_SESSION_CLEARED", sessionCleared);
    }

    @Override
    protected final void onHide() {
        // Disposal runs before the closed check. Once disposed, the CompositeDisposable also
        // disposes anything added to it later.
        this.disposables.dispose();
        checkNotClosed();
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        checkNotClosed();
        // Request codes other than 2 and 4 get nothing beyond the closed check.
        if (requestCode != 2) {
            if (requestCode != 4) {
                checkNotClosed();
            } else if (resultCode == Activity.RESULT_OK) {
                Intent intent = Objects.requireNonNull(data);
                // The flag is reset here, so onCapturedPageNewFirstPage fires only once after each clear.
                if (this.sessionCleared) {
                    this.sessionCleared = false;
                    this.analyticsLogger.onCapturedPageNewFirstPage();
                }
                // This is the page id returned by the arranger, or -1 when it had no selection.
                long pageId = intent.getLongExtra("KEY_SCROLL_PAGE_ID", -1L);
                this.sharingHelper.startDocumentEditor(this.activity, this.viewingUserSelector, this.session.getSessionId(), pageId);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancel after a clear is logged as cancelling with all images deleted. The
                // cancel is then passed on to this activity's caller.
                if (this.sessionCleared) {
                    this.analyticsLogger.onCancelledDeletedAllImages();
                }
                DocumentScannerActivity documentScannerActivity = this.activity;
                documentScannerActivity.setResult(resultCode, data);
                documentScannerActivity.finish();
            } else {
                Preconditions.fail("Unexpected activity result. RequestCode=%s, ResultCode=%s", requestCode, resultCode);
            }
        } else if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
            DocumentScannerActivity documentScannerActivity2 = this.activity;
            documentScannerActivity2.setResult(resultCode, data);
            documentScannerActivity2.finish();
        } else if (resultCode == 2) {
            // Result 2 means the pages are gone. The session is emptied and capture restarts under
            // the same id, and sessionCleared makes the next results log the matching events.
            session.clear();
            sessionCleared = true;
            sharingHelper.startPageCapture(activity, viewingUserSelector, session.getSessionId());
        } else {
            Preconditions.fail("Unexpected activity result. RequestCode=%s, ResultCode=%s", requestCode, resultCode);
        }
    }

    @Override
    protected final ScanSession createSession(Bundle bundle) {
        Objects.requireNonNull(this.activity);
        Objects.requireNonNull(this.sessionRepository);
        if (bundle != null) {
            return super.createSession(bundle);
        }
        DocumentScannerActivity documentScannerActivity = this.activity;
        Intent intent = documentScannerActivity.getIntent();
        ScanSession launchSession = this.sessionRepository.launchSession(
                Preconditions.checkNotNull(ScanLaunchSource.class,
                        ParcelableExtensionsKt.getParcelableFromIntent(intent, "KEY_LAUNCH_SOURCE", ScanLaunchSource.class)),
                ParcelableExtensionsKt.getParcelableFromIntent(intent, "KEY_TARGET_DIRECTORY", DropboxPath.class));
        return launchSession;
    }

    /** Closes the scan session as well once the activity is finishing. */
    @Override
    public final void close() {
        // The session is closed only when the activity is finishing, so an activity recreated
        // after a configuration change still finds it by its saved id. super.close() runs in the
        // finally block even if closing the session throws.
        if (!isClosed()) {
            try {
                if (this.activity != null) {
                    if (this.session != null) {
                        if (this.activity.isFinishing()) {
                            this.session.close();
                        }
                    }
                }
            } finally {
                super.close();
            }
        } else {
            super.close();
        }
    }
}

/*
 * Shared base for the scanner screens' presenters. It finds the activity's scan session and
 * analytics state from either the launch intent or a saved-state bundle, and it offers lifecycle
 * hooks for subclasses to override. The constructor reads everything from a Builder and then sets,
 * in order, the scanner, the session, the analytics collectors and the event handler taken from
 * the session. A fresh start, with no bundle, also logs one screen view. saveState writes the same
 * two keys that createSession and createAnalyticsData read back on recreation, and each hook and
 * getter first calls checkNotClosed.
 */
package com.dropbox.core.docscanner_new.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.dropbox.core.docscanner_new.DocumentScanner;
import com.dropbox.core.docscanner_new.ScanSession;
import com.dropbox.kaiken.scoping.ViewingUserSelector;

import analytics.AnalyticsCollectorType;
import analytics.AnalyticsCollectors;
import analytics.ScanEvent;
import analytics.ScanEventHandler;
import app.resource.CloseOnceWrapper;
import app.di3.AppComponent;
import exceptions.ScannerException;
import app.parcel.ParcelableExtensionsKt;
import app.system.LeakTrackedResource;
import text.LogTags;

import java.util.EnumSet;
import java.util.Objects;

public abstract class BaseScannerPresenter<Activity extends BaseScannerActivity<?>> extends LeakTrackedResource {
    protected final Activity activity;
    protected final EnumSet<AnalyticsCollectorType> features;
    protected final AppComponent scanContext;
    protected final AnalyticsCollectors analyticsData;
    protected final ScanEventHandler analyticsLogger;
    protected final DocumentScanner sessionRepository;
    protected final ScanSession session;
    protected final String tag;
    protected final ViewingUserSelector viewingUserSelector;

    public abstract static class Builder<T extends BaseScannerPresenter<?>, A extends BaseScannerActivity<?>, B extends Builder<T, A, B>> {
        protected A activity;
        protected Bundle bundle;
        /**
         * Every presenter collects screen views. Subclass builders add more collector types to
         * this same set before it is handed to the presenter.
         */
        protected final EnumSet<AnalyticsCollectorType> features = EnumSet.of(AnalyticsCollectorType.SCREEN_VIEW);
        protected AppComponent scanContext;
        protected ViewingUserSelector viewingUserSelector;

        protected Builder() {
        }
    }

    /**
     * A fresh start builds empty collectors for the builder's features. On recreation the
     * collectors must be in the bundle, because saveState writes them, so their absence is thrown
     * as an error instead of quietly starting over.
     */
    private AnalyticsCollectors createAnalyticsData(final Bundle bundle) {
        Objects.requireNonNull(this.activity);
        Objects.requireNonNull(this.features);
        if (bundle == null) {
            return new AnalyticsCollectors(this.features);
        }
        final AnalyticsCollectors data = ParcelableExtensionsKt.getParcelableFromBundle(bundle, "KEY_ANALYTICS_DATA", AnalyticsCollectors.class);
        if (data != null) {
            return data;
        }
        throw new ScannerException("Missing SIS key: %s", "KEY_ANALYTICS_DATA");
    }

    private void logScreenView() {
        final ScanEvent.ScreenView view = this.analyticsData.requireScreenView();
        // Only these four screens get a screen name. Any other subclass, such as
        // DocumentScannerPresenter, returns without logging.
        if (this instanceof DocumentArrangerPresenter) {
            view.setScreenName("arrange");
        } else if (this instanceof DocumentPreviewPresenter) {
            view.setScreenName("preview");
        } else if (this instanceof DocumentSaverPresenter) {
            view.setScreenName("settings");
        } else if (this instanceof PageEditorPresenter) {
            view.setScreenName("edit");
        } else {
            return;
        }
        final ScanEventHandler logger = this.analyticsLogger;
        // The event's lock is held for the whole handler call, as movePage does for its own event.
        synchronized (view) {
            logger.onScreenView(view);
        }
    }

    protected BaseScannerPresenter(Builder<?, Activity, ?> builder) {
        // release() is reached only after every field is set. The close() in finally therefore
        // sees a released wrapper on success and an unreleased one if any step threw.
        CloseOnceWrapper closeOnceWrapper = new CloseOnceWrapper(this);
        try {
            this.activity = Objects.requireNonNull(builder.activity);
            this.features = Objects.requireNonNull(builder.features);
            this.scanContext = Objects.requireNonNull(builder.scanContext);
            this.viewingUserSelector = Objects.requireNonNull(builder.viewingUserSelector);
            // This runs before the scanner check. If the DocumentScanner is not active,
            // construction stops with a ScannerException.
            this.scanContext.getSignatureStore().init();
            DocumentScanner documentScanner = this.scanContext.getDocumentScanner();
            if (!documentScanner.isActive()) {
                throw new ScannerException();
            }
            this.sessionRepository = documentScanner;
            // The session must be set before the analytics data and the logger. createSession runs
            // from here while a subclass's own fields are still unset, so an override may use only
            // activity and sessionRepository.
            this.session = createSession(builder.bundle);
            this.analyticsData = createAnalyticsData(builder.bundle);
            Objects.requireNonNull(this.session);
            this.analyticsLogger = this.session.getCallback();
            this.tag = LogTags.create(getClass(), this.session.getSessionId());
            // Screen views are logged only on first creation, so a recreation of the activity does
            // not count the screen twice.
            if (builder.bundle == null) {
                logScreenView();
            }
            closeOnceWrapper.release();
        } finally {
            closeOnceWrapper.close();
        }
    }

    protected void restoreState() {
        checkNotClosed();
    }

    protected void saveState(Bundle bundle) {
        checkNotClosed();
        Objects.requireNonNull(bundle);
        bundle.putString("KEY_SESSION_ID", this.session.getSessionId());
        bundle.putParcelable("KEY_ANALYTICS_DATA", analyticsData);
    }

    protected void onShow() {
        checkNotClosed();
    }

    protected void onHide() {
        checkNotClosed();
    }

    public final ScanEventHandler getAnalyticsLogger() {
        checkNotClosed();
        return analyticsLogger;
    }

    public final Activity getActivity() {
        checkNotClosed();
        return activity;
    }

    /**
     * Looks up an existing session by id, taken from the launch intent on first creation and from
     * the saved bundle afterwards. A missing id, or an id the repository does not return a session
     * for, ends in a ScannerException.
     */
    protected ScanSession createSession(Bundle bundle) {
        Objects.requireNonNull(this.activity);
        Objects.requireNonNull(sessionRepository);
        String sessionId;
        if (bundle == null) {
            sessionId = this.activity.getIntent().getStringExtra("KEY_SESSION_ID");
            if (sessionId == null) {
                throw new ScannerException("Missing intent extra: %s", "KEY_SESSION_ID");
            }
        } else {
            sessionId = bundle.getString("KEY_SESSION_ID");
            if (sessionId == null) {
                throw new ScannerException("Missing SIS key: %s", "KEY_SESSION_ID");
            }
        }
        final ScanSession session = sessionRepository.getSession(sessionId);
        if (session != null) {
            return session;
        }
        throw new ScannerException("Scanner session is missing: %s", sessionId);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        checkNotClosed();
    }

    /**
     * Returning false means the back press was not handled here. Subclasses that finish the
     * activity themselves return true.
     */
    public boolean onBackRequested() {
        checkNotClosed();
        return false;
    }

    public boolean onMenuItemSelected(MenuItem item) {
        checkNotClosed();
        Objects.requireNonNull(item);
        return false;
    }
}

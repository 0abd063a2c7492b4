/*
 * Adds page listing and selection to the scanner presenters for screens that show a document's
 * pages. The page list is an immutable snapshot of the session's pages, and updatePages refreshes
 * it after each move or removal. The selection survives refreshes by matching page timestamps,
 * which serve as page ids. Changes reach the UI as callback objects posted on a ListenerBus of
 * PageSelectionListener. A page id to scroll to comes from the intent or saved state, is applied
 * once in restoreState, and is saved back as the selected page id.
 */
package com.dropbox.core.docscanner_new.activity;

import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dropbox.core.docscanner_new.DocumentScan;
import com.google.common.collect.ImmutableList;

import analytics.AnalyticsCollectorType;
import analytics.ScanEvent;
import analytics.ScanEventHandler;
import app.resource.CloseOnceWrapper;
import app.logging.Logger2;
import exceptions.PageException;
import exceptions.ScannerException;
import app.util.ListenerBus;
import app.ui.resources.NullSafeEquals;

import java.util.Iterator;
import java.util.Objects;

public abstract class BaseSelectionPresenter<Activity extends BaseDocumentActivity<?>>
        extends BaseScannerPresenter<Activity> {
    private final RequestManager imageLoader;
    private final ListenerBus<PageSelectionListener> listeners;
    private ImmutableList<DocumentScan> pages;
    /**
     * This is the page id to select and scroll to on the next restoreState, or -1 for none. It is
     * reset to -1 once used.
     */
    private long scrollPageId;
    private DocumentScan selectedPage;

    public abstract static class Builder<T extends BaseSelectionPresenter<?>,
                                         A extends BaseDocumentActivity<?>,
                                         B extends Builder<T, A, B>>
            extends BaseScannerPresenter.Builder<T, A, B> {
        protected Builder() {
            // This lets movePage obtain its ArrangeMovedPage event through
            // requireArrangeMovedPage.
            features.add(AnalyticsCollectorType.ARRANGE_MOVED_PAGE);
        }
    }

    /**
     * Listeners that only care about removals extend this class. Its selection callbacks are final
     * no-ops, and onPageRemoved stays abstract.
     */
    public abstract static class NoOpPageListener implements PageSelectionListener {
        @Override
        public final void onPageSelected(DocumentScan page) {
            Objects.requireNonNull(page);
        }

        @Override
        public final void onSelectionCleared() {
        }
    }

    public interface PageSelectionListener {
        void onPageRemoved(DocumentScan page);

        void onPageSelected(DocumentScan page);

        void onSelectionCleared();
    }

    protected BaseSelectionPresenter(Builder<?, Activity, ?> builder) {
        super(builder);
        CloseOnceWrapper closeOnceWrapper = new CloseOnceWrapper(this);
        try {
            this.listeners = ListenerBus.create();
            this.imageLoader = Glide.with(builder.activity);
            this.pages = ImmutableList.of();
            this.selectedPage = null;
            Bundle bundle = builder.bundle;
            // On a fresh start the target page comes from the launch intent; otherwise it is the
            // id that saveState stored. Both default to -1.
            this.scrollPageId = bundle == null ? ((BaseDocumentActivity) this.activity).getIntent().getLongExtra("KEY_SCROLL_PAGE_ID", -1L) : bundle.getLong("KEY_SCROLL_PAGE_ID", -1L);
            closeOnceWrapper.release();
        } finally {
            closeOnceWrapper.close();
        }
    }

    @Override
    protected final void restoreState() {
        checkNotClosed();
        super.restoreState();
        updatePages();
        // The id is reset before the search, so the selection and scroll happen once even if
        // restoreState is called again. For example, a saved id of 42 selects the page whose
        // timestamp is 42 and posts a scroll to it. If no page matches, nothing is selected.
        if (this.scrollPageId >= 0) {
            long pageId = this.scrollPageId;
            this.scrollPageId = -1L;
            Iterator it = this.pages.listIterator(0);
            while (it.hasNext()) {
                DocumentScan page = (DocumentScan) it.next();
                if (page.getTimestamp() == pageId) {
                    selectPage(page);
                    this.listeners.post(new ScrollToDocumentCallback(this, page));
                }
            }
        }
    }

    @Override
    protected final void saveState(Bundle bundle) {
        checkNotClosed();
        Objects.requireNonNull(bundle);
        super.saveState(bundle);
        // Stores the current selection, or -1, under the key the constructor reads, so the same
        // page is selected again after recreation.
        bundle.putLong("KEY_SCROLL_PAGE_ID", getSelectedPageId());
    }

    public final RequestManager getImageLoader() {
        checkNotClosed();
        return this.imageLoader;
    }

    public final DocumentScan getSelectedPage() {
        checkNotClosed();
        return this.selectedPage;
    }

    public final long getSelectedPageId() {
        checkNotClosed();
        if (this.selectedPage == null) {
            return -1;
        }
        return this.selectedPage.getTimestamp();
    }

    public final void movePage(DocumentScan page, int position) {
        checkNotClosed();
        Objects.requireNonNull(page);
        int oldPosition;
        try {
            // movePage returns the page's former index, and a negative value means nothing moved,
            // so the list is not reloaded and no analytics are sent. A PageException is logged and
            // swallowed.
            oldPosition = this.session.movePage(page, position);
        } catch (PageException ex) {
            int level = Logger2.DEFAULT_LEVEL;
            Logger2.Dispatcher.logWarn(this.tag, "Failed to move page.", ex);
            return;
        }
        if (oldPosition < 0) {
            return;
        }
        updatePages();
        ScanEvent.ArrangeMovedPage arrangeMoved = this.analyticsData.requireArrangeMovedPage();
        arrangeMoved.setFromPageIndex(oldPosition);
        // pagesCount is read after updatePages. Moving the first of three pages to the end logs
        // from 0, to 2, count 3.
        arrangeMoved.setPagesCount(this.pages.size());
        arrangeMoved.setToPageIndex(position);
        ScanEventHandler logger = this.analyticsLogger;
        synchronized (arrangeMoved) {
            logger.onArrangeMovedPage(arrangeMoved);
        }
    }

    public final ListenerBus.Subscription addListener(PageSelectionListener listener) {
        checkNotClosed();
        Objects.requireNonNull(listener);
        return this.listeners.subscribe(listener);
    }

    protected final void restoreScrollFromIntent(Intent intent) {
        Objects.requireNonNull(intent);
        // This takes effect at the next restoreState, which consumes the id.
        this.scrollPageId = intent.getLongExtra("KEY_SCROLL_PAGE_ID", -1);
    }

    public final void removePage(DocumentScan page) {
        checkNotClosed();
        Objects.requireNonNull(page);
        try {
            this.session.removePage(page);
        } catch (PageException ex) {
            int level = Logger2.DEFAULT_LEVEL;
            Logger2.Dispatcher.logWarn(this.tag, "Failed to remove page.", ex);
            return;
        }
        updatePages();
    }

    public final void selectPage(DocumentScan page) {
        checkNotClosed();
        // Passing null clears the selection, and a page not in the current list is an error.
        // Selecting the page that is already selected, compared by id, posts nothing.
        if (page != null && !this.pages.contains(page)) {
            throw new ScannerException("Couldn't select page. PageId=%s", Long.valueOf(page.getTimestamp()));
        } else if (getSelectedPageId() == (page == null ? -1 : page.getTimestamp())) {
        } else {
            this.selectedPage = page;
            this.listeners.post(new PageSelectedCallback(this, page));
        }
    }

    /** Reloads the session's pages and keeps the selection on the page with the same id, if any. */
    protected final void updatePages() {
        DocumentScan matchingPage;
        Iterator iter;
        ImmutableList<DocumentScan> pages = this.session.getPages();
        // An equal list leaves the selection and the listeners untouched.
        if (!NullSafeEquals.equal(this.pages, pages)) {
            DocumentScan prevPage = this.selectedPage;
            matchingPage = null;
            if (prevPage != null) {
                iter = pages.listIterator(0);
                while (iter.hasNext()) {
                    DocumentScan page = (DocumentScan) iter.next();
                    if (page.getTimestamp() == prevPage.getTimestamp()) {
                        matchingPage = page;
                        break;
                    }
                }
            }
            this.pages = pages;
            this.selectedPage = matchingPage;
            this.listeners.post(new RefreshCallback(this));
            // This compares by reference. A page kept under the same id but as a new object still
            // posts a selection callback carrying the new object.
            if (prevPage != matchingPage) {
                this.listeners.post(new PageSelectedCallback(this, matchingPage));
            }
            // With no pages left, the activity finishes with result code 2. For request code 2,
            // DocumentScannerPresenter treats that code as a cue to clear the session and capture
            // again.
            if (this.pages.isEmpty()) {
                android.app.Activity hostActivity = (BaseDocumentActivity) this.activity;
                hostActivity.setResult(2);
                hostActivity.finish();
            }
        }
    }

    public final ImmutableList<DocumentScan> getPages() {
        checkNotClosed();
        return this.pages;
    }
}

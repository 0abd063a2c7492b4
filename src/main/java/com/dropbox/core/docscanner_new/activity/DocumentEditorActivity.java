/*
 * Hosts the page editor. It shows a carousel of processed thumbnails, a shared page counter, add
 * and retake buttons, a top toolbar with a done action, and a bottom toolbar with edit, delete and
 * arrange actions. As in the arranger, the presenter is built in createPresenter and becomes the
 * host of the carousel adapter. It then drives the view through onSelectionCleared, which rebuilds
 * the items with a padding item at each end, and through onPageSelected and onPageRemoved, which
 * scroll the carousel. The bottom toolbar subscription is opened in onStart and closed in onStop.
 * The nested ConfirmQuitDialog asks whether to discard the document.
 */
package com.dropbox.core.docscanner_new.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.dropbox.common.android.ui.widgets.BottomToolbarView;
import com.dropbox.common.android.ui.widgets.DbxToolbar;
import com.dropbox.common.android.ui.widgets.DbxToolbarLayout;
import com.dropbox.core.docscanner_new.DocScannerViewIds;
import com.dropbox.core.docscanner_new.DocumentScan;
import com.dropbox.core.docscanner_new.ImageType;
import com.dropbox.core.docscanner_new.R;
import com.dropbox.core.docscanner_new.activity.views.CarouselRecyclerView;
import com.dropbox.core.docscanner_new.activity.views.ManagedPageNumberDisplay;
import com.google.common.collect.ImmutableList;
import app.di3.AppComponent;
import app.ui.clicks.DbxAlertDialogBuilder;
import app.icons.AppUtilKt;
import app.util.ListenerBus;
import app.logging.Preconditions;
import app.pageviewer.ItemAdapter;
import app.pageviewer.ListItem;
import app.pageviewer.PaddingItem;
import app.pageviewer.PageCounter;
import app.pageviewer.PagePresenter;
import app.scanner.ScannerIntents;

import java.util.ArrayList;
import java.util.Iterator;

public class DocumentEditorActivity extends BaseDocumentActivity<DocumentEditorPresenter> implements BottomToolbarView.OptionsItemListener {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Filled in onStart. onStop unsubscribes each entry and clears the list, so subscriptions
     * don't pile up across start and stop cycles.
     */
    private final ArrayList<ListenerBus.Subscription> subscriptions = new ArrayList<>();
    private DbxToolbar toolbar;
    private BottomToolbarView bottomToolbar;
    private CarouselRecyclerView carousel;
    private ItemAdapter pageAdapter;
    /**
     * Shared by the pip view and the page index text, so both show the same current page and page
     * count.
     */
    private PageCounter pageNumberManager;
    private ScannerIntents menuManager;

    /**
     * Click targets for the add-page and retake buttons. Each does nothing when the presenter is
     * absent, which is the case when onCreate stopped early or after onDestroy.
     */
    public static void onAddPageClicked(DocumentEditorActivity activity) {
        if (activity.presenter != null) {
            activity.presenter.launchEditor();
        }
    }

    public static void onRetakeClicked(DocumentEditorActivity activity) {
        if (activity.presenter != null) {
            // Retake goes through launchEditorForSave, where add-page uses launchEditor.
            activity.presenter.launchEditorForSave();
        }
    }

    @Override
    protected final void setLayout() {
        setContentView(R.layout.new_docscanner_document_editor_activity);
    }

    @Override
    protected final void createPresenter(Bundle bundle) {
        com.google.common.base.Preconditions.checkState(this.presenter == null);
        DocumentEditorPresenterBuilder b = new DocumentEditorPresenterBuilder();
        Preconditions.checkInstance(BaseDocumentActivity.class, this);
        b.activity = this;
        b.bundle = bundle;
        b.scanContext = (AppComponent) resolveDependencyProvider();
        b.viewingUserSelector = getViewingUserSelector();
        this.presenter = new DocumentEditorPresenter(b);
    }

    @Override
    protected final void bindViews() {
        com.google.common.base.Preconditions.checkState(this.pageAdapter == null);
        com.google.common.base.Preconditions.checkState(this.bottomToolbar == null);
        com.google.common.base.Preconditions.checkState(this.carousel == null);
        com.google.common.base.Preconditions.checkState(this.toolbar == null);
        // Taken from the dependency component. onCreateOptionsMenu requires it to be non-null.
        this.menuManager = ((AppComponent) resolveDependencyProvider()).getScanTracker();
        this.bottomToolbar = (BottomToolbarView) findViewById(DocScannerViewIds.bottom_toolbar_view);
        this.carousel = (CarouselRecyclerView) findViewById(DocScannerViewIds.recycler_view);
        this.toolbar = (DbxToolbar) findViewById(DocScannerViewIds.dbx_toolbar);

        this.pageAdapter = new ItemAdapter.AdapterBuilder()
                .setHost(this.presenter)
                .build();

        // Passing true recycles views left from any earlier adapter before the page items are
        // shown.
        this.carousel.swapAdapter(this.pageAdapter, true);
        this.carousel.setHasFixedSize(true);

        this.toolbar.setCancelNavigation();

        ((DbxToolbarLayout) findViewById(DocScannerViewIds.dbx_toolbar_layout)).hideShadow();

        AppUtilKt.applyStatusBarColor(this, this.toolbar, com.dropbox.app.hellosign.R.color.docscanner_page_editor_background);
        this.toolbar.setTitleTextColor(ContextCompat.getColor(this, com.dropbox.app.hellosign.R.color.color__alwaysdark__standard__stateful__text));

        setSupportActionBar(this.toolbar);
        setTitle(getString(R.string.docscanner_document_editor_toolbar_title));

        // The lambdas go through the static handlers, which check the presenter when the click
        // happens, not when it is bound.
        findViewById(DocScannerViewIds.add_page_button).setOnClickListener(v -> onAddPageClicked(this));
        findViewById(DocScannerViewIds.retake_button).setOnClickListener(v -> onRetakeClicked(this));

        this.pageNumberManager = new PageCounter();

        ManagedPageNumberDisplay pipView = (ManagedPageNumberDisplay) findViewById(DocScannerViewIds.pip_view);
        // Either display may be missing from the layout, so each one is bound only when it is
        // found.
        if (pipView != null) {
            pipView.setManager(this.pageNumberManager);
        }
        ManagedPageNumberDisplay pageIndexText = (ManagedPageNumberDisplay) findViewById(DocScannerViewIds.page_index_text);
        if (pageIndexText != null) {
            pageIndexText.setManager(this.pageNumberManager);
        }
    }

    @Override
    public final void onPageRemoved(DocumentScan documentScan) {
        super.onPageRemoved(documentScan);
        if (documentScan == null) {
            return;
        }
        // A page missing from the adapter (-1) causes no scroll and no counter change.
        int carouselIndex = this.pageAdapter.indexOfPage(documentScan);
        if (carouselIndex == -1) {
            return;
        }
        this.carousel.scrollToPosition(carouselIndex);
        this.carousel.requestScrollTo(carouselIndex);
        // Adapter positions include a leading padding item, so the current page comes from the
        // adapter, not the raw index.
        this.pageNumberManager.setCurrentPage(this.pageAdapter.countPagesBefore(carouselIndex));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        if (menu == null) {
            throw new NullPointerException("menu is null");
        } else if (this.presenter == null) {
            return super.onCreateOptionsMenu(menu);
        } else {
            super.onCreateOptionsMenu(menu);

            ArrayList<MenuItem> movableMenuItems = new ArrayList<>();

            this.menuManager.getClass();
            // Done uses item id 2 and order 2. It has no icon and is shown always
            // (SHOW_AS_ACTION_ALWAYS is 2), so its title appears in the top toolbar.
            MenuItem item = menu.add(0, 2, 2, R.string.docscanner_document_editor_menu_done);
            item.setIcon(null);
            item.setShowAsAction(2);

            // Group 2 items (ids 6, 9, 7) are hidden in the top bar. Show-as-action 4 asks for the
            // title with the icon, and the bottom toolbar displays them instead.
            item = menu.add(2, 6, 4, R.string.docscanner_document_editor_bottom_toolbar_edit);
            item.setIcon(com.dropbox.app.hellosign.R.drawable.ic_dig_slider_line);
            item.setShowAsAction(4);
            item.setVisible(false);
            movableMenuItems.add(item);

            item = menu.add(2, 9, 6, R.string.docscanner_document_editor_bottom_toolbar_delete);
            item.setIcon(com.dropbox.app.hellosign.R.drawable.ic_dig_delete_forever_line);
            item.setShowAsAction(4);
            item.setVisible(false);
            movableMenuItems.add(item);

            item = menu.add(2, 7, 7, R.string.docscanner_document_editor_bottom_toolbar_arrange);
            item.setIcon(com.dropbox.app.hellosign.R.drawable.ic_dig_replace_image_line);
            item.setShowAsAction(4);
            item.setVisible(false);
            movableMenuItems.add(item);

            // Option clicks from the bottom toolbar reach this activity as its OptionsItemListener
            // through the subscription made in onStart.
            this.bottomToolbar.setMenuItems(movableMenuItems);
            return true;
        }
    }

    @Override
    protected final void onDestroy() {
        if (this.presenter == null) {
            super.onDestroy();
            return;
        }
        this.presenter.close();
        // Cleared before super.onDestroy, whose check requires a null presenter.
        this.presenter = null;
        this.pageAdapter = null;
        this.bottomToolbar = null;
        this.carousel = null;
        this.toolbar = null;
        super.onDestroy();
    }

    @Override
    protected final void onStart() {
        super.onStart();

        if (this.presenter == null) {
            return;
        }
        // A subscription is made only when a presenter exists; onStop likewise unsubscribes only
        // in that case.
        this.subscriptions.add(this.bottomToolbar.subscribe(this));
    }

    @Override
    protected final void onStop() {
        if (this.presenter == null) {
            super.onStop();
            return;
        }
        Iterator it = this.subscriptions.iterator();
        while (it.hasNext()) {
            ((ListenerBus.Subscription) it.next()).unsubscribe();
        }
        this.subscriptions.clear();
        super.onStop();
    }

    @Override
    public final void onPageSelected(DocumentScan documentScan) {
        this.presenter.getClass();
        // The adapter index already counts the leading padding item, so it is used directly as the
        // carousel position.
        int index = this.pageAdapter.indexOfPage(documentScan);
        if (index == -1) {
            return;
        }
        this.carousel.requestScrollTo(index);
    }

    @Override
    public final void onSelectionCleared() {
        this.presenter.getClass();
        // For n pages the adapter holds n + 2 items: a padding item marked last=true, then the n
        // pages, then a padding item marked last=false. For example, 3 pages give positions 0 to
        // 4, with the pages at 1 to 3.
        ImmutableList<DocumentScan> pages = this.presenter.getPages();
        ImmutableList.Builder<ListItem> adapterContentsBuilder = new ImmutableList.Builder<>();

        PaddingItem.PaddingItemBuilder paddingItemBuilder = new PaddingItem.PaddingItemBuilder();
        paddingItemBuilder.setLast(true);
        paddingItemBuilder.setPagesCount(pages.size());
        paddingItemBuilder.setHost(this.presenter);
        adapterContentsBuilder.add(paddingItemBuilder.build());

        Iterator it = pages.listIterator(0);
        while (it.hasNext()) {
            DocumentScan page = (DocumentScan) it.next();
            PagePresenter.Builder builder = new PagePresenter.Builder();
            builder.setDocumentStore(ImageType.PROCESSED_THUMBNAIL);
            builder.setPage(page);
            builder.setPosition(pages.size());
            builder.setPresenter(this.presenter);
            adapterContentsBuilder.add(builder.build());
        }
        paddingItemBuilder = new PaddingItem.PaddingItemBuilder();
        paddingItemBuilder.setLast(false);
        paddingItemBuilder.setPagesCount(pages.size());
        paddingItemBuilder.setHost(this.presenter);
        adapterContentsBuilder.add(paddingItemBuilder.build());
        this.pageAdapter.setItems(adapterContentsBuilder.build());
        // Once the items change, the carousel recomputes its selected page and the counter takes
        // the new total.
        this.carousel.updateSelectedPage();
        this.pageNumberManager.setPageCount(pages.size());
    }

    public static class ConfirmQuitDialog extends DialogFragment {

        /**
         * The fragment tag is the simple class name with _TAG appended, so it reads
         * ConfirmQuitDialog_TAG.
         */
        private static final String TAG = ConfirmQuitDialog.class.getSimpleName().concat("_TAG");

        /**
         * The dialog is shown before the presenter is read. getClass() then throws
         * NullPointerException if the presenter is null, so the alert view is logged only for a
         * live presenter.
         */
        public static void show2(DocumentEditorActivity documentEditorActivity) {
            if (documentEditorActivity == null) {
                throw new NullPointerException("editor is null");
            }
            new ConfirmQuitDialog().show(documentEditorActivity.getSupportFragmentManager(), TAG);
            documentEditorActivity.presenter.getClass();
            DocumentEditorPresenter presenter = documentEditorActivity.presenter;
            presenter.checkNotClosed();
            presenter.analyticsLogger.onConfirmCancelAlertView();
        }

        @Override
        public final Dialog onCreateDialog(Bundle bundle) {

            // The host must be a DocumentEditorActivity. The listeners read its presenter when
            // clicked, not when the dialog is built.
            DocumentEditorActivity editorActivity = Preconditions.checkInstance(DocumentEditorActivity.class, getActivity());

            ConfirmQuitCancelListener cancelListener = new ConfirmQuitCancelListener(editorActivity);
            ConfirmQuitDiscardListener discardListener = new ConfirmQuitDiscardListener(editorActivity);

            // The dialog is cancelable, so cancelling it dismisses it without calling either
            // button listener.
            return new DbxAlertDialogBuilder(editorActivity)
                    .setCancelable(true)
                    .setMessage(R.string.docscanner_document_editor_confirm_quit_message)
                    .setNegativeButton(R.string.docscanner_document_editor_confirm_quit_cancel, cancelListener)
                    .setPositiveButton(R.string.docscanner_document_editor_confirm_quit_discard, discardListener)
                    .setTitle(R.string.docscanner_document_editor_confirm_quit_title)
                    .create();
        }
    }
}

/*
 * Shows the scanned pages as a thumbnail list that can be reordered by dragging. createPresenter
 * passes the activity, saved state and dependency component into a DocumentArrangerPresenter.
 * bindViews makes that presenter the host of both the item adapter and the drag callback, which an
 * ItemTouchHelper attaches to the RecyclerView. The presenter then drives the view:
 * onSelectionCleared rebuilds every thumbnail from its page list, and onPageSelected scrolls to
 * one page. onDestroy closes the presenter and drops all view references before the base class
 * checks that the presenter is gone.
 */
package com.dropbox.core.docscanner_new.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dropbox.common.android.ui.widgets.DbxToolbar;
import com.dropbox.core.docscanner_new.DocScannerViewIds;
import com.dropbox.core.docscanner_new.DocumentScan;
import com.dropbox.core.docscanner_new.ImageType;
import com.dropbox.core.docscanner_new.R;
import com.google.common.collect.ImmutableList;
import app.di3.AppComponent;
import notify.TintedDrawables;
import app.icons.AppUtilKt;
import app.logging.Preconditions;
import app.pageviewer.ItemAdapter;
import app.pageviewer.ListItem;
import app.pageviewer.ItemTouchCallback;
import app.pageviewer.PagePresenter;

import java.util.Collection;
import java.util.Iterator;

public class DocumentArrangerActivity extends BaseDocumentActivity<DocumentArrangerPresenter> {

    public static final int DEFAULT_REQUEST_CODE = 0;

    private RecyclerView recyclerView;
    private ItemAdapter thumbnailAdapter;
    private DbxToolbar toolbar;
    private ItemTouchCallback dragCallback;
    private ItemTouchHelper itemTouchHelper;

    @Override
    protected final void setLayout() {
        setContentView(R.layout.new_docscanner_document_arranger_activity);
    }

    @Override
    protected final void createPresenter(Bundle bundle) {
        // createPresenter may run only once per instance; a second call fails here.
        com.google.common.base.Preconditions.checkState(this.presenter == null);
        DocumentArrangerPresenter.DocumentArrangerBuilderImpl b = new DocumentArrangerPresenter.DocumentArrangerBuilderImpl();
        Preconditions.checkInstance(DocumentArrangerActivity.class, this);
        Preconditions.checkInstance(BaseDocumentActivity.class, this);
        b.activity = this;
        b.bundle = bundle;
        // The presenter takes its dependencies from this component.
        b.scanContext = (AppComponent) resolveDependencyProvider();
        b.viewingUserSelector = getViewingUserSelector();
        this.presenter = new DocumentArrangerPresenter(b);
    }

    @Override
    protected final void bindViews() {
        // Each of these references is null only before the first binding, so a second bindViews
        // call fails.
        com.google.common.base.Preconditions.checkState(this.thumbnailAdapter == null);
        com.google.common.base.Preconditions.checkState(this.dragCallback == null);
        com.google.common.base.Preconditions.checkState(this.itemTouchHelper == null);
        com.google.common.base.Preconditions.checkState(this.recyclerView == null);

        this.recyclerView = findViewById(DocScannerViewIds.recycler_view);
        this.toolbar = (DbxToolbar) findViewById(DocScannerViewIds.dbx_toolbar);

        // The presenter hosts both the adapter and the drag callback, so taps and drags on
        // thumbnails reach the same object.
        this.thumbnailAdapter = new ItemAdapter.AdapterBuilder()
                .setHost(this.presenter)
                .build();

        this.dragCallback = new ItemTouchCallback.ItemTouchCallbackBuilder()
                .setHost(this.presenter)
                .build();

        this.itemTouchHelper = new ItemTouchHelper(this.dragCallback);

        // Passing true to swapAdapter removes and recycles any views held from an earlier adapter.
        this.recyclerView.swapAdapter(this.thumbnailAdapter, true);
        this.recyclerView.setHasFixedSize(true);

        // The helper is attached after the adapter is in place, so drags operate on the thumbnail
        // items.
        this.itemTouchHelper.attachToRecyclerView(this.recyclerView);

        this.toolbar.setBackNavigation();
        setSupportActionBar(this.toolbar);
        AppUtilKt.applyStatusBarColor(this, this.toolbar, com.dropbox.app.hellosign.R.color.color__alwaysdark__background);
        this.toolbar.setTitleTextColor(getColor(com.dropbox.app.hellosign.R.color.color__alwaysdark__standard__stateful__text));
        setTitle(getString(R.string.docscanner_document_arranger_toolbar_title));
    }

    /**
     * Returns the helper created in bindViews. It is null before binding and after onDestroy.
     */
    public final ItemTouchHelper getItemTouchHelper() {
        return this.itemTouchHelper;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        if (menu == null) {
            throw new NullPointerException("menu is null");
        } else if (this.presenter == null) {
            return super.onCreateOptionsMenu(menu);
        } else {
            super.onCreateOptionsMenu(menu);
            // Done uses item id 3 and order 3. Show-as-action 2 is SHOW_AS_ACTION_ALWAYS, which
            // keeps the checkmark in the toolbar.
            MenuItem item = menu.add(0, 3, 3, R.string.docscanner_document_arranger_menu_done);
            item.setIcon(TintedDrawables.getTintedDrawable(this, com.dropbox.app.hellosign.R.drawable.ic_dig_checkmark_line, com.dropbox.app.hellosign.R.color.color__alwaysdark__standard__stateful__text));
            item.setShowAsAction(2);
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
        this.thumbnailAdapter = null;
        this.dragCallback = null;
        this.itemTouchHelper = null;
        this.recyclerView = null;
        super.onDestroy();
    }

    @Override
    public final void onPageSelected(DocumentScan documentScan) {
        this.presenter.getClass();
        // indexOfPage gives -1 when the page is not in the adapter's current items; then nothing
        // scrolls.
        int index = this.thumbnailAdapter.indexOfPage(documentScan);
        if (index == -1) {
            return;
        }
        this.recyclerView.scrollToPosition(index);
    }

    @Override
    public final void onSelectionCleared() {
        this.presenter.getClass();
        ImmutableList<DocumentScan> pages = this.presenter.getPages();
        ImmutableList.Builder<ListItem> adapterContentsBuilder = new ImmutableList.Builder<>();

        // Builds one processed-thumbnail item per page, in the presenter's order, with no padding
        // items around them.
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
        this.thumbnailAdapter.setItems(adapterContentsBuilder.build());

        // With nothing selected, the last page is selected by default. For pages A, B, C the
        // selection becomes C. An empty list leaves the selection empty.
        if (this.presenter.getSelectedPage() == null) {
            ImmutableList<DocumentScan> pages1 = this.presenter.getPages();
            DocumentScan page2 = null;
            if (pages1 instanceof Collection) {
                if (!pages1.isEmpty()) {
                    page2 = pages1.get(pages1.size() - 1);
                }
            } else {
                Iterator<DocumentScan> it2 = pages1.iterator();
                if (it2.hasNext()) {
                    DocumentScan next = it2.next();
                    while (it2.hasNext()) {
                        next = it2.next();
                    }
                    page2 = next;
                }
            }
            if (page2 != null) {
                this.presenter.selectPage(page2);
            }
        }
    }
}

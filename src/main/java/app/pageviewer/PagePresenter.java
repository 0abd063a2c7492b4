/*
 * Presents one scanned page in the arranger or editor page list. The Builder gathers the page, the
 * image store, a position and the host presenter, and the page's timestamp becomes the item ID.
 * bindTo wires input by host type and loads the thumbnail. It then ties the thumbnail's selected
 * state to host page events through a PageSelectionObserver whose subscription the holder owns.
 * Where the holder has them, it fills in the page index and the remove button. Same-package
 * listeners read the page through selectedPageOf.
 */
package app.pageviewer;


import static app.logging.Preconditions.checkNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import app.logging.Preconditions;
import com.dropbox.core.docscanner_new.DocumentScan;
import com.dropbox.core.docscanner_new.ImageType;
import com.dropbox.core.docscanner_new.R;
import com.dropbox.core.docscanner_new.activity.BaseSelectionPresenter;
import com.dropbox.core.docscanner_new.activity.DocumentArrangerPresenter;
import com.dropbox.core.docscanner_new.activity.DocumentEditorPresenter;
import com.dropbox.core.docscanner_new.activity.views.PageThumbnailView;

/** Presenter for binding a {@link DocumentScan} page to a view holder. */
public final class PagePresenter extends ListItem {

  protected abstract static class BaseBuilder<T extends PagePresenter, B extends BaseBuilder<T, B>>
      extends ListItem.ListItemBuilder<T, B> {

    @Nullable protected DocumentScan page;
    @Nullable protected ImageType documentStore;

    /**
     * setPage must be called before the ID is computed, and a negative timestamp fails the state
     * check, so IDs are never negative.
     */
    @Override
    protected final long computeItemId() {
      DocumentScan page = this.page;
      checkNotNull(page);
      // The page's timestamp serves as the item ID.
      com.google.common.base.Preconditions.checkState(page.getTimestamp() >= 0);
      return page.getTimestamp();
    }
  }

  public static final class Builder extends BaseBuilder<PagePresenter, Builder> {

    public Builder setDocumentStore(ImageType documentStore) {
      this.documentStore = checkNotNull(documentStore);
      return this;
    }

    public Builder setPage(DocumentScan page) {
      this.page = checkNotNull(page);
      return this;
    }

    /**
     * Rejects negative positions and stores the value in the inherited pagesCount field; unlike
     * the other setters it returns nothing, so it cannot be chained.
     */
    public void setPosition(int position) {
      com.google.common.base.Preconditions.checkArgument(position >= 0);
      this.pagesCount = position;
    }

    /**
     * The return type is the base builder, so a chain that continues after this call reaches only
     * the base builder's methods.
     */
    public ListItem.ListItemBuilder setPresenter(BaseSelectionPresenter presenter) {
      this.host = checkNotNull(presenter);
      return this;
    }

    public PagePresenter build() {
      return new PagePresenter(this);
    }
  }

  private final DocumentScan selectedPage;
  private final ImageType documentStore;

  /**
   * Both setDocumentStore and setPage must have been called; a missing value fails these not-null
   * checks.
   */
  protected PagePresenter(BaseBuilder<?, ?> builder) {
    super(builder);
    this.documentStore = checkNotNull(builder.documentStore);
    this.selectedPage = checkNotNull(builder.page);
  }

  static DocumentScan selectedPageOf(PagePresenter presenter) {
    return presenter.selectedPage;
  }

  @Override
  public void bindTo(ItemViewHolder holder) {
    super.bindTo(holder);
    PageItemHolder pageItemHolder = Preconditions.checkInstance(PageItemHolder.class, holder);
    View clickView = pageItemHolder.getClickView();
    checkNotNull(clickView);
    // Arranger pages get a touch listener that selects on press and starts a drag when a pressed
    // finger moves; editor pages only select on click.
    if (this.host instanceof DocumentArrangerPresenter) {
      DocumentArrangerPresenter host = (DocumentArrangerPresenter) this.host;
      clickView.setOnTouchListener(new PageTouchListener(this, host, holder));
    } else if (this.host instanceof DocumentEditorPresenter) {
      DocumentEditorPresenter host = (DocumentEditorPresenter) this.host;
      clickView.setOnClickListener(new PageClickListener(this, host));
    } else {
      throw Preconditions.fail("Unknown presenter type: %s", this.host.getClass());
    }

    PageThumbnailView thumbnailView = pageItemHolder.getThumbnailView();
    checkNotNull(thumbnailView);
    com.bumptech.glide.RequestManager imageLoader = this.host.getImageLoader();
    DocumentScan selectedPage = this.selectedPage;
    thumbnailView.bind(imageLoader, selectedPage, this.documentStore);
    // Selection compares references, so the thumbnail shows as selected only when the host holds
    // this exact page object.
    thumbnailView.setSelected(this.selectedPage == this.host.getSelectedPage());

    // Keep the thumbnail's selected state in sync with the host's page events while the holder is
    // bound.
    holder.addDisposable(this.host.addListener(new PageSelectionObserver(this, thumbnailView)));

    TextView pageIndexView = pageItemHolder.getPageIndexView();
    if (pageIndexView != null) {
      com.google.common.collect.ImmutableList pages = this.host.getPages();
      int index = pages.indexOf(selectedPage);
      int total = pages.size();
      // The index is hidden when this page is absent from the host's list or the list has a single
      // page. For example, index 2 of 5 pages passes 3 and 5 to the string, while a lone page
      // shows nothing.
      if (index < 0 || total <= 1) {
        pageIndexView.setText(null);
        pageIndexView.setVisibility(View.GONE);
      } else {
        pageIndexView.setText(
            pageIndexView
                .getContext()
                .getString(
                    R.string.docscanner_page_item_page_index,
                    index + 1,
                    total));
        pageIndexView.setVisibility(View.VISIBLE);
      }

      // The remove button is wired only inside this block, so a holder without a page index view
      // gets no remove listener.
      View removeView = pageItemHolder.getRemoveView();
      CharSequence pageIndex = pageIndexView.getText();
      if (removeView != null) {
        removeView.setOnClickListener(new RemoveClickListener(this));
        // A null text becomes an empty string before it fills in the button's content description.
        if (pageIndex == null) {
          pageIndex = "";
        }
        removeView.setContentDescription(
            removeView
                .getResources()
                .getString(R.string.docscanner_remove_capture_button, pageIndex));
      }
    }
  }

  @Override
  public ItemType getType() {
    return ItemType.PAGE;
  }

  public DocumentScan getPage() {
    return selectedPage;
  }
}

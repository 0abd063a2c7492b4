/*
 * Base for list entries. Its builder supplies the host, the pages count and a stable id, and
 * bindTo() attaches the item to a holder and applies the layout settings that every item shares.
 * Subclasses override bindTo() and call it first.
 */
package app.pageviewer;

import app.logging.Preconditions;

import com.dropbox.core.docscanner_new.activity.BaseSelectionPresenter;
import com.dropbox.core.docscanner_new.activity.DocumentEditorPresenter;
import com.dropbox.core.docscanner_new.activity.views.ItemLayout;

public abstract class ListItem {
  protected final int pagesCount;
  protected final BaseSelectionPresenter<?> host;

  protected ListItem(ListItemBuilder<?, ?> builder) {
    // A builder whose pagesCount or host was never set fails here; computeItemId() runs inside
    // this constructor.
    this.pagesCount = Preconditions.checkNotNull(builder.pagesCount);
    this.host = Preconditions.checkNotNull(builder.host);
    this.itemId = builder.computeItemId();
  }

  protected final long itemId;

  public abstract ItemType getType();

  public void bindTo(ItemViewHolder holder) {
    Preconditions.checkNotNull(holder);

    // Binding first makes getBoundItem() work for the rest of this binding and for subclass
    // binding.
    holder.bind(this);

    // Base class handling
    ItemLayout itemLayout = holder.getLayout();
    Preconditions.checkNotNull(itemLayout);

    // Carousel mode is on only when the host is a DocumentEditorPresenter.
    itemLayout.setCarouselMode(host instanceof DocumentEditorPresenter);

    itemLayout.setPagesCount(pagesCount);
  }

  public abstract static class ListItemBuilder<T extends ListItem, B extends ListItemBuilder<T, B>> {
    protected BaseSelectionPresenter<?> host;
    protected Integer pagesCount;

    protected abstract long computeItemId();
  }
}

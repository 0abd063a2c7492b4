/*
 * Backs a RecyclerView with an immutable snapshot of ListItems, whose stable ids and view types
 * come from the items themselves. setItems() replaces the snapshot and triggers a full rebind.
 * onCreateViewHolder() builds a page or padding holder from the view type, and each item binds
 * itself to its holder after that holder has been unbound. The host set at build time is handed to
 * every holder, and position helpers map list positions to page counts and pages.
 */
package app.pageviewer;


import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.logging.Preconditions;

import com.dropbox.core.docscanner_new.DocumentScan;
import com.dropbox.core.docscanner_new.activity.BaseSelectionPresenter;

import java.util.Collections;
import java.util.List;

public final class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {

  /**
   * Starts empty, so counts are zero before the first setItems().
   */
  private List<ListItem> items;
  private final BaseSelectionPresenter<?> host;

  protected ItemAdapter(AdapterBuilderBase<?, ?> builder) {
    this.host = Preconditions.checkNotNull(builder.host);
    this.items = Collections.emptyList();
    // With stable ids RecyclerView matches views across notifyDataSetChanged() by itemId, so each
    // item's id must be unique within the list.
    this.setHasStableIds(true);
  }

  public ListItem getItem(int position) {
    com.google.common.base.Preconditions.checkArgument(position >= 0 && position < items.size());
    return items.get(position);
  }

  /**
   * Counts PagePresenter items strictly before position; for example, [padding, page, page,
   * padding] gives 2 at position 3 and 0 at position 0.
   */
  public int countPagesBefore(int position) {
    com.google.common.base.Preconditions.checkArgument(position >= 0 && position < items.size());

    int count = 0;
    for (int i = 0; i < position; i++) {
      ListItem currItem = items.get(i);
      if (currItem instanceof PagePresenter) {
        ++count;
      }
    }
    return count;
  }

  /**
   * Compares by reference, so an equal but different DocumentScan object is not found and -1 is
   * returned.
   */
  public int indexOfPage(DocumentScan page) {
    Preconditions.checkNotNull(page);

    for (int i = 0; i < items.size(); i++) {
      ListItem item = items.get(i);
      if (item instanceof PagePresenter && ((PagePresenter) item).getPage() == page) {
        return i;
      }
    }
    return -1;
  }

  public BaseSelectionPresenter<?> getHost() {
    return host;
  }

  public void setItems(List<ListItem> items) {
    Preconditions.checkNotNull(items);

    // The copy keeps later changes to the caller's list out of the adapter; ImmutableList.copyOf
    // throws on null elements.
    this.items = com.google.common.collect.ImmutableList.copyOf(items);
    this.notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public long getItemId(int position) {
    com.google.common.base.Preconditions.checkArgument(position >= 0 && position < items.size());
    return items.get(position).itemId;
  }

  @Override
  public int getItemViewType(int position) {
    com.google.common.base.Preconditions.checkArgument(position >= 0 && position < items.size());
    return items.get(position).getType().getValue();
  }

  @Override
  public void onBindViewHolder(ItemViewHolder holder, int position) {
    Preconditions.checkNotNull(holder);
    com.google.common.base.Preconditions.checkArgument(position >= 0 && position < items.size());

    // Unbinding first disposes the previous item's subscriptions before the new item binds.
    holder.unbind();
    items.get(position).bindTo(holder);
  }

  @Override
  public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Preconditions.checkNotNull(parent);

    // Only PAGE and PADDING have holders here; an ADDER view type reaches the failing default
    // branch.
    ItemType type = ItemType.fromValue(viewType);
    switch (type) {
      case PAGE: {
        PageItemHolder.Builder builder = new PageItemHolder.Builder();
        builder.parent = parent;
        builder.host = Preconditions.checkNotNull(host);
        return new PageItemHolder(builder);
      }
      case PADDING: {
        PaddingItemHolder.Builder builder = new PaddingItemHolder.Builder();
        builder.parent = parent;
        builder.host = Preconditions.checkNotNull(host);
        return new PaddingItemHolder(builder);
      }
      default:
        Preconditions.fail("Unsupported item type: %s", type);
        throw null;
    }
  }

  @Override
  public void onViewRecycled(ItemViewHolder holder) {
    Preconditions.checkNotNull(holder);
    holder.unbind();
  }

  public static final class AdapterBuilder
      extends AdapterBuilderBase<ItemAdapter, AdapterBuilder> {

    public AdapterBuilder setHost(BaseSelectionPresenter<?> host) {
      this.host = Preconditions.checkNotNull(host);
      return this;
    }

    /**
     * The constructor rejects a null host, so setHost() must be called before build().
     */
    public ItemAdapter build() {
      return new ItemAdapter(this);
    }
  }

  protected abstract static class AdapterBuilderBase<T extends ItemAdapter, B extends AdapterBuilderBase<T, B>> {
    protected BaseSelectionPresenter<?> host;
  }}

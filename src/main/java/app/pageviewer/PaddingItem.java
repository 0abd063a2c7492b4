/*
 * Padding entry in the page list. It binds by passing its pages count to the padding view of a
 * PaddingItemHolder, and its stable id depends only on whether it is the last padding. Its builder
 * needs setLast(), setPagesCount() and setHost() before build().
 */
package app.pageviewer;


import app.logging.Preconditions;

import com.dropbox.core.docscanner_new.activity.BaseSelectionPresenter;
import com.dropbox.core.docscanner_new.activity.views.PaddingItemView;

public final class PaddingItem extends ListItem {

  protected PaddingItem(PaddingItemBuilderBase<?, ?> builder) {
    super(builder);
  }

  @Override
  public void bindTo(ItemViewHolder holder) {
    // Base binding runs first; the holder must be a PaddingItemHolder, or checkInstance throws.
    super.bindTo(holder);

    // Item-specific handling (the actual padding).
    PaddingItemView paddingView =
        Preconditions.checkInstance(PaddingItemHolder.class, holder).getPaddingItemView();
    Preconditions.checkNotNull(paddingView);

    paddingView.setPagesCount(pagesCount);
  }

  @Override
  public ItemType getType() {
    return ItemType.PADDING;
  }

  public static final class PaddingItemBuilder
      extends PaddingItemBuilderBase<PaddingItem, PaddingItemBuilder> {

    public PaddingItem build() {
      return new PaddingItem(this);
    }

    public PaddingItemBuilder setLast(boolean arg) {
      this.last = arg;
      return this;
    }

    /**
     * Rejects negative counts; returns nothing, so it cannot be chained.
     */
    public void setPagesCount(int pagesCountParam) {
      com.google.common.base.Preconditions.checkArgument(pagesCountParam >= 0);
      this.pagesCount = pagesCountParam;
    }

    /**
     * Returns the base builder type, so neither setLast() nor build() can follow it in a chain.
     */
    public ListItem.ListItemBuilder<PaddingItem, PaddingItemBuilder> setHost(
        BaseSelectionPresenter<?> hostParam) {
      Preconditions.checkNotNull(hostParam);
      this.host = hostParam;
      return this;
    }
  }

  protected abstract static class PaddingItemBuilderBase<T extends PaddingItem, B extends PaddingItemBuilderBase<T, B>> extends ListItem.ListItemBuilder<T, B> {

    @Override
    protected final long computeItemId() {
      Preconditions.checkNotNull(last);
      // last true gives id -2 and false gives -3, so two padding items with the same flag share
      // one id.
      return last ? -2 : -3;
    }

    protected Boolean last;

  }
}

/*
 * Configures drag-and-drop reordering for the page list. Only page holders can be dragged, in any
 * direction, and only onto other page holders; swiping is disabled. Each move becomes the number
 * of pages before the target position, which is passed with the dragged page to the host's
 * movePage(). The adapter is not notified here. The host must be set on the builder before
 * build().
 */
package app.pageviewer;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.Preconditions;

import com.dropbox.core.docscanner_new.DocumentScan;
import com.dropbox.core.docscanner_new.activity.BaseSelectionPresenter;

public final class ItemTouchCallback extends ItemTouchHelper.Callback {
  private final BaseSelectionPresenter<?> host;

  protected ItemTouchCallback(ItemTouchCallbackBuilderBase<?, ?> builder) {
    this.host = Preconditions.checkNotNull(builder.host);
  }

  @Override
  public boolean canDropOver(
      RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
    Preconditions.checkNotNull(recyclerView);
    Preconditions.checkNotNull(current);
    Preconditions.checkNotNull(target);

    // Pages can only be dropped over other pages.
    return target instanceof PageItemHolder;
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    Preconditions.checkNotNull(recyclerView);
    Preconditions.checkNotNull(viewHolder);

    // Only pages can be dragged.
    boolean isPage = viewHolder instanceof PageItemHolder;
    int dragFlags =
        isPage
            ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
            : 0;
    int swipeFlags = 0; // Currently no swiping.
    return makeMovementFlags(dragFlags, swipeFlags);
  }

  /**
   * Not triggered, because getMovementFlags gives no swipe flags; it only checks its argument.
   */
  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    Preconditions.checkNotNull(viewHolder);
  }

  @Override
  public boolean onMove(
      RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
    Preconditions.checkNotNull(recyclerView);
    Preconditions.checkNotNull(source);

    // A null or non-page target returns false, which tells ItemTouchHelper the move did not
    // happen.
    if (!(target instanceof PageItemHolder)) {
      return false;
    }

    PageItemHolder pageSource = Preconditions.checkInstance(PageItemHolder.class, source);
    PageItemHolder pageTarget = Preconditions.checkInstance(PageItemHolder.class, target);
    // The RecyclerView must use an ItemAdapter, and the dragged holder must be bound to a
    // PagePresenter; otherwise the checks or the cast throw.
    ItemAdapter adapter = Preconditions.checkInstance(ItemAdapter.class, recyclerView.getAdapter());
    DocumentScan movedPage = ((PagePresenter) pageSource.getBoundItem()).getPage();
    // Example: in [padding, A, B, C, padding], dragging A onto C at position 3 counts 2 pages
    // before it, so the host gets movePage(A, 2).
    int pagesBefore = adapter.countPagesBefore(pageTarget.getAdapterPosition());
    host.movePage(movedPage, pagesBefore);
    return true;
  }

  public static final class ItemTouchCallbackBuilder
      extends ItemTouchCallbackBuilderBase<ItemTouchCallback, ItemTouchCallbackBuilder> {

    public ItemTouchCallbackBuilder setHost(BaseSelectionPresenter<?> hostParam) {
      this.host = Preconditions.checkNotNull(hostParam);
      return this;
    }

    public ItemTouchCallback build() {
      return new ItemTouchCallback(this);
    }
  }

  protected abstract static class ItemTouchCallbackBuilderBase<T extends ItemTouchCallback, B extends ItemTouchCallbackBuilderBase<T, B>> {
    protected BaseSelectionPresenter<?> host;
  }
}

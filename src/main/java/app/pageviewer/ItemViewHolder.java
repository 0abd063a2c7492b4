/*
 * Base RecyclerView holder that remembers which ListItem is bound and owns the subscriptions
 * registered while binding, disposing all of them on unbind(). Its view comes from the builder's
 * createView() during construction, and subclasses expose their ItemLayout for the shared binding
 * step.
 */
package app.pageviewer;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.logging.Preconditions;
import app.util.ListenerBus;

import com.dropbox.core.docscanner_new.activity.BaseSelectionPresenter;
import com.dropbox.core.docscanner_new.activity.views.ItemLayout;

import java.util.ArrayList;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {

  protected final BaseSelectionPresenter<?> host;

  /**
   * Throws when nothing is bound, for example after unbind().
   */
  public final ListItem getBoundItem() {
    return Preconditions.checkNotNull(boundItem);
  }

  private ListItem boundItem;

  public abstract ItemLayout getLayout();

  private final ArrayList<ListenerBus.Subscription> pendingDisposables = new ArrayList<>();

  /**
   * createView() runs inside the super call, before host is assigned.
   */
  protected ItemViewHolder(ItemViewHolderBuilderBase<?, ?> builder) {
    super(builder.createView());
    this.host = Preconditions.checkNotNull(builder.host);
  }

  /**
   * Subscriptions are disposed only by an unbind() that finds an item bound.
   */
  public final void addDisposable(ListenerBus.Subscription sub) {
    pendingDisposables.add(sub);
  }

  public void bind(ListItem item) {
    Preconditions.checkNotNull(item);
    boundItem = item;
  }

  public final void unbind() {
    if (boundItem == null) {
      return;
    }
    boundItem = null;
    for (ListenerBus.Subscription sub : pendingDisposables) {
      sub.dispose();
    }
    pendingDisposables.clear();
  }

  protected abstract static class ItemViewHolderBuilderBase<T extends ItemViewHolder, B extends ItemViewHolderBuilderBase<T, B>> {
    protected ViewGroup parent;
    protected BaseSelectionPresenter<?> host;

    public abstract View createView();
  }
}

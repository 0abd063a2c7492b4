/*
 * Creates the view holder for a page thumbnail in either the document arranger or the document
 * editor list. The Builder picks the layout by host type, and for the editor it removes the remove
 * button and the page index from the inflated group. The constructor then looks up the click area,
 * the item layout, the thumbnail and the two optional views. PagePresenter binds to this holder,
 * reads those views through the getters and checks the nullable ones before use.
 */
package app.pageviewer;

import static app.logging.Preconditions.checkNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.logging.Preconditions;
import app.views.ViewGroupUtils;
import com.dropbox.core.docscanner_new.R;
import com.dropbox.core.docscanner_new.activity.DocumentArrangerPresenter;
import com.dropbox.core.docscanner_new.activity.DocumentEditorPresenter;
import com.dropbox.core.docscanner_new.activity.views.ItemLayout;
import com.dropbox.core.docscanner_new.activity.views.PageThumbnailView;

/** A view holder for pages. Binds it to a {@link PagePresenter}. */
public final class PageItemHolder extends ItemViewHolder {

  protected abstract static class BaseBuilder<
          T extends PageItemHolder, B extends BaseBuilder<T, B>>
      extends ItemViewHolder.ItemViewHolderBuilderBase<T, B> {}

  public static final class Builder extends BaseBuilder<PageItemHolder, Builder> {

    @Override
    public View createView() {
      checkNotNull(parent);
      checkNotNull(host);
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      int layoutId;
      View view;
      // Arranger pages keep every child of the layout, including the remove button and the page
      // index.
      if (host instanceof DocumentArrangerPresenter) {
        layoutId = R.layout.new_docscanner_document_arranger_page_item;
        view = inflater.inflate(layoutId, parent, /* attachToRoot= */ false);
      } else if (host instanceof DocumentEditorPresenter) {
        layoutId = R.layout.new_docscanner_document_editor_page_item;
        // Cast to ViewGroup because children are removed from the inflated root below.
        ViewGroup group = (ViewGroup) inflater.inflate(layoutId, parent, /* attachToRoot= */ false);
        view = group;
        // The editor shows neither the remove view nor the page index.
        ViewGroupUtils.removeChildById(group, R.id.remove_view);
        ViewGroupUtils.removeChildById(group, R.id.page_index_view);
      } else {
        // Hosts other than the arranger and the editor have no page layout and fail.
        throw Preconditions.fail("Unsupported presenter: %s", host.getClass());
      }

      return view;
    }
  }

  private final RelativeLayout clickView;
  private final ItemLayout itemLayout;
  @Nullable private final TextView pageIndexView;
  private final PageThumbnailView thumbnailView;
  @Nullable private final ImageView removeView;

  protected PageItemHolder(Builder builder) {
    super(builder);
    View view = this.itemView;
    // The click area is where PagePresenter attaches either its touch listener or its click
    // listener.
    this.clickView = view.findViewById(R.id.click_view);
    this.itemLayout = view.findViewById(R.id.item_layout);
    // In the editor layout this child has been removed before construction, so the lookup can
    // yield null; hence the nullable field.
    this.pageIndexView = view.findViewById(R.id.page_index_view);
    this.thumbnailView = view.findViewById(R.id.page_thumbnail_view);
    // Find the optional remove view. It exists in arranger and not in editor.
    this.removeView = view.findViewById(R.id.remove_view);
  }

  @Override
  public ItemLayout getLayout() {
    return itemLayout;
  }

  @Override
  public void bind(ListItem listItem) {
    // Only PagePresenter items may bind here; other list items fail the instance check.
    super.bind(Preconditions.checkInstance(PagePresenter.class, listItem));
  }

  @NonNull
  public RelativeLayout getClickView() {
    return clickView;
  }

  @Nullable
  public TextView getPageIndexView() {
    return pageIndexView;
  }

  @NonNull
  public PageThumbnailView getThumbnailView() {
    return thumbnailView;
  }

  /**
   * Null for editor pages; PagePresenter wires the remove action only when this returns a view.
   */
  @Nullable
  public ImageView getRemoveView() {
    return removeView;
  }
}

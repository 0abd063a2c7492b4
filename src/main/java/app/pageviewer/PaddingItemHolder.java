/*
 * Creates and binds the view holder for padding entries in the document editor's item list. The
 * nested Builder inflates the padding layout only when its host is a DocumentEditorPresenter. The
 * holder then looks up the PaddingItemView inside that view and exposes that view's ItemLayout as
 * its own layout. bind accepts only PaddingItem entries before it hands off to the base holder.
 */
package app.pageviewer;

import static app.logging.Preconditions.checkNotNull;

import android.view.LayoutInflater;
import android.view.View;

import app.logging.Preconditions;
import com.dropbox.core.docscanner_new.R;
import com.dropbox.core.docscanner_new.activity.DocumentEditorPresenter;
import com.dropbox.core.docscanner_new.activity.views.ItemLayout;
import com.dropbox.core.docscanner_new.activity.views.PaddingItemView;

/** A view holder for padding items. Bind it to a {@link PaddingItemPresenter}. */
public final class PaddingItemHolder extends ItemViewHolder {

  protected abstract static class BaseBuilder<
          T extends PaddingItemHolder, B extends BaseBuilder<T, B>>
      extends ItemViewHolder.ItemViewHolderBuilderBase<T, B> {}

  /** Builder for constructing a {@link PaddingItemHolder} object. */
  public static final class Builder extends BaseBuilder<PaddingItemHolder, Builder> {

    @Override
    public View createView() {
      // Both parent and host must be set on the builder before a view is created; parent supplies
      // the inflater's context.
      checkNotNull(parent);
      checkNotNull(host);
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // Inflating with attachToRoot false makes the parent provide only layout parameters; the
      // returned view is not yet attached to it.
      if (host instanceof DocumentEditorPresenter) {
        return inflater.inflate(
            R.layout.new_docscanner_document_editor_padding_item, parent, /* attachToRoot= */ false);
      }

      // Any other host type, the arranger included, has no padding layout and fails here.
      throw Preconditions.fail("Unsupported presenter: %s", host.getClass());
    }
  }

  private final PaddingItemView paddingItemView;

  protected PaddingItemHolder(Builder builder) {
    super(builder);
    this.paddingItemView = itemView.findViewById(R.id.padding_item_view);
  }

  @Override
  public ItemLayout getLayout() {
    return paddingItemView.getItemLayout();
  }

  @Override
  public void bind(ListItem listItem) {
    // A list item of any other type fails the instance check instead of binding to this holder.
    super.bind(Preconditions.checkInstance(PaddingItem.class, listItem));
  }

  public PaddingItemView getPaddingItemView() {
    return paddingItemView;
  }
}

/*
 * Turns a flat list of action sheet items into RecyclerView rows, dropping every item whose type
 * is DIVIDER and recording on the item before it that a divider follows. The constructor builds
 * this list once and also maps each remaining view type to its layout resource. onCreateViewHolder
 * then inflates views from that map, and onBindViewHolder gives each row its click listener and
 * binds it. The dialog reads the peek fraction and divider flags to size its collapsed state, and
 * calls releaseItems when it detaches.
 */
package actionsheet;

import com.google.common.base.Preconditions;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ActionSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Holds ActionSheetItemViewModel wrappers built in the constructor, not the list the caller
     * passed in.
     */
    private ArrayList items;
    /**
     * Maps a view type to a layout resource. If two items share a type but have different layouts,
     * the one that comes later wins.
     */
    private final SparseIntArray layoutIds = new SparseIntArray();
    private float peekFraction = 0.4f;

    public ActionSheetAdapter(LayoutInflater inflater, ArrayList items) {
        this.inflater = inflater;

        ArrayList<ActionSheetItemViewModel> itemViewModels = new ArrayList<>();
        int actualIndex = 0;
        int dividerType = ActionSheetItem.ItemType.DIVIDER.ordinal();
        for (int itemCount = items.size() - 1; actualIndex <= itemCount; actualIndex++) {
            ActionSheetItem item = (ActionSheetItem) items.get(actualIndex);
            // Divider items are skipped rather than wrapped. For raw items [A, divider, B] the
            // result is [A with divider after, B without]; for [A, divider, divider, B], A alone
            // carries the flag and the extra divider leaves no trace.
            if (item.getType() != dividerType) {
                int nextIndex = actualIndex + 1;
                ActionSheetItem nextItem = null;
                // The last raw item has no successor, so it gets a divider only if it is itself
                // followed by nothing, which means never.
                if (nextIndex != items.size()) {
                    nextItem = (ActionSheetItem) items.get(nextIndex);
                }
                boolean showDivider = nextItem != null && nextItem.getType() == dividerType;
                itemViewModels.add(new ActionSheetItemViewModel(item, showDivider));
            }
        }

        this.items = itemViewModels;

        // This runs over the filtered list, so divider types never get a layout entry.
        int i = 0;
        for (int count = getItemCount(); i < count; i++) {
            ActionSheetItem item = getItem(i);
            layoutIds.put(item.getType(), item.getLayoutResId());
        }
    }

    private static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    public final float getPeekFraction() {
        return this.peekFraction;
    }

    public final int getItemCount() {
        return items.size();
    }

    public final ActionSheetItem getItem(int position) {
        ActionSheetItemViewModel itemViewModel = (ActionSheetItemViewModel) items.get(position);
        return itemViewModel.getItem();
    }

    final boolean hasDividerAfter(int position) {
        return ((ActionSheetItemViewModel) items.get(position)).getShowDividerAfter();
    }

    final boolean isDividerAt(int position) {
        // Guava throws IllegalStateException with message "item" when the position is outside 0 to
        // size-1.
        Preconditions.checkState(position < items.size() && position >= 0, "item");
        return getItem(position).isDivider();
    }

    final void releaseItems() {
        for (ActionSheetItemViewModel itemViewModel : (ArrayList<ActionSheetItemViewModel>) items) {
            itemViewModel.getItem().release();
        }
    }

    public final int getItemViewType(int position) {
        return getItem(position).getType();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActionSheetItem item = getItem(position);
        View clickTarget = item.getClickTarget(holder.itemView);
        if (clickTarget != null) {
            // A row whose view type is DIVIDER has its click listener cleared rather than left
            // over from a recycled view.
            if (getItemViewType(position) == ActionSheetItem.ItemType.DIVIDER.ordinal()) {
                clickTarget.setOnClickListener((View.OnClickListener) null);
            } else {
                clickTarget.setOnClickListener(new ItemClickListener(this, item));
            }
        }
        item.bind(holder.itemView);
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // SparseIntArray returns 0 for a type that was never registered, and 0 is passed on to
        // inflate.
        int layoutId = layoutIds.get(viewType);
        View view = inflater.inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }
}

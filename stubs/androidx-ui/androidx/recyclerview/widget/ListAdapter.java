/*
 * Stand-in for AndroidX ListAdapter: holds the submitted list and notifies its RecyclerView of the
 * items that changed, compared with the item callback.
 */
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final DiffUtil.ItemCallback<T> diffCallback;
    private List<T> currentList = Collections.emptyList();

    protected ListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        this.diffCallback = diffCallback;
    }

    public void submitList(List<T> list) {
        submitList(list, null);
    }

    public void submitList(List<T> list, Runnable commitCallback) {
        List<T> previous = currentList;
        List<T> next = list == null ? Collections.<T>emptyList() : Collections.unmodifiableList(new ArrayList<>(list));
        currentList = next;
        // The library diffs on a background thread and reports inserts, removals and moves. Here
        // same-size lists are compared index by index at once, and any size change notifies the
        // whole data set.
        if (previous.size() == next.size()) {
            for (int i = 0; i < next.size(); i++) {
                T oldItem = previous.get(i);
                T newItem = next.get(i);
                if (!diffCallback.areItemsTheSame(oldItem, newItem)
                        || !diffCallback.areContentsTheSame(oldItem, newItem)) {
                    notifyItemChanged(i, diffCallback.getChangePayload(oldItem, newItem));
                }
            }
        } else {
            notifyDataSetChanged();
        }
        onCurrentListChanged(previous, next);
        if (commitCallback != null) {
            commitCallback.run();
        }
    }

    public List<T> getCurrentList() {
        return currentList;
    }

    public void onCurrentListChanged(List<T> previousList, List<T> currentList) {
    }

    protected T getItem(int position) {
        return currentList.get(position);
    }

    @Override
    public int getItemCount() {
        return currentList.size();
    }
}

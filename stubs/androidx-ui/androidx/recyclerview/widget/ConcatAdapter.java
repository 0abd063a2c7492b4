/*
 * Stand-in for AndroidX ConcatAdapter: shows the items of several adapters one after another, each
 * adapter keeping its own view types, and passes their changes on.
 */
package androidx.recyclerview.widget;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the library's ConcatAdapter, this one does not pass recycling or attach and detach
 * callbacks (onViewRecycled, onViewAttachedToWindow and the like) on to the child adapters, and
 * its list of adapters cannot change after construction.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ConcatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<RecyclerView.Adapter> adapters;
    /** Global view type -> {adapter index, local view type}. */
    private final List<int[]> viewTypes = new ArrayList<>();

    @SafeVarargs
    public ConcatAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder>... adapters) {
        this.adapters = new ArrayList<>(Arrays.asList(adapters));
        for (RecyclerView.Adapter adapter : this.adapters) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(offsetOf(adapter) + positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(offsetOf(adapter) + positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(offsetOf(adapter) + positionStart, itemCount);
                }

                // A move in a child adapter redraws the whole list here, while the library passes
                // it on as a move at the offset positions.
                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }
    }

    private int offsetOf(RecyclerView.Adapter adapter) {
        int offset = 0;
        for (RecyclerView.Adapter each : adapters) {
            if (each == adapter) {
                break;
            }
            offset += each.getItemCount();
        }
        return offset;
    }

    /** The adapter that holds global [position], and the position inside it. */
    private Object[] locate(int position) {
        int local = position;
        for (RecyclerView.Adapter adapter : adapters) {
            int count = adapter.getItemCount();
            if (local < count) {
                return new Object[] {adapter, local};
            }
            local -= count;
        }
        throw new IndexOutOfBoundsException("Cannot find wrapper for " + position);
    }

    @Override
    public int getItemViewType(int position) {
        Object[] found = locate(position);
        RecyclerView.Adapter adapter = (RecyclerView.Adapter) found[0];
        int adapterIndex = adapters.indexOf(adapter);
        int localType = adapter.getItemViewType((Integer) found[1]);
        for (int i = 0; i < viewTypes.size(); i++) {
            int[] entry = viewTypes.get(i);
            if (entry[0] == adapterIndex && entry[1] == localType) {
                return i;
            }
        }
        viewTypes.add(new int[] {adapterIndex, localType});
        return viewTypes.size() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int[] entry = viewTypes.get(viewType);
        RecyclerView.ViewHolder holder = adapters.get(entry[0]).onCreateViewHolder(parent, entry[1]);
        holder.itemViewType = viewType;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Object[] found = locate(position);
        RecyclerView.Adapter adapter = (RecyclerView.Adapter) found[0];
        int local = (Integer) found[1];
        adapter.onBindViewHolder(holder, local, payloads);
        holder.position = position;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (RecyclerView.Adapter adapter : adapters) {
            count += adapter.getItemCount();
        }
        return count;
    }
}

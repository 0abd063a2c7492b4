/*
 * Stand-in for AndroidX RecyclerView: a plain linear layout that creates a view holder for every
 * adapter item, binds it and adds its view as a child, and follows the adapter's notifications
 * (changed items are bound again, inserted ones created, removed ones dropped, moved ones moved).
 * A grid layout manager of more than one span puts the items in rows of that many cells; a layout
 * manager named in the layout (app:layoutManager) is made as the library makes it. An attached
 * ItemTouchHelper gets the touches of its drags and swipes. No recycling; items shift by the scroll that
 * scrollToPosition asks for, and the items of a horizontal list are each measured against the whole list.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the library's RecyclerView, which extends ViewGroup directly, this extends LinearLayout
 * and lets it stack every item view. Nothing scrolls by touch, and views are never reused.
 */
public class RecyclerView extends LinearLayout {
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1L;
    public static final int INVALID_TYPE = -1;
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private boolean hasFixedSize;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final State state = new State();
    /** How far the items are scrolled, and the position that the next layout brings into view (at its offset, if valid). */
    private int scrollOffset;
    private int pendingScrollPosition = NO_POSITION;
    private int pendingScrollOffset;
    /** The helper attached to this list, which sees its touches and takes those of a drag or a swipe. */
    ItemTouchHelper itemTouchHelper;
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            rebindRange(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            insertRange(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            removeRange(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            moveItem(fromPosition, toPosition, itemCount);
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("layoutManager".equals(attrs.getAttributeName(i))) {
                setLayoutManager(createLayoutManager(context, attrs, attrs.getAttributeValue(i)));
            }
        }
    }

    /** Makes the layout manager that a layout names, by its (Context, AttributeSet, int, int) constructor. */
    private static LayoutManager createLayoutManager(Context context, AttributeSet attrs, String name) {
        String className = name.startsWith(".") ? context.getPackageName() + name
                : name.contains(".") ? name : RecyclerView.class.getPackage().getName() + "." + name;
        try {
            return Class.forName(className, false, context.getClassLoader()).asSubclass(LayoutManager.class)
                    .getConstructor(Context.class, AttributeSet.class, int.class, int.class)
                    .newInstance(context, attrs, 0, 0);
        } catch (ReflectiveOperationException e) {
            // The library falls back to a no-argument constructor when the four-argument one is
            // missing. Here that case throws.
            throw new IllegalStateException("Unable to create the layout manager " + className, e);
        }
    }

    /** The span count of a vertical grid layout manager, else 1. */
    private int gridSpans() {
        // A horizontal GridLayoutManager counts as one span here, so its items stand in a single
        // row. The library puts spanCount items in each column.
        return layoutManager instanceof GridLayoutManager && getOrientation() == VERTICAL
                ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    /** A grid's cells share the width; an item's height is its own, or the list's for match_parent. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int spans = gridSpans();
        if (spans == 1) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthSpec);
        int cell = (width - getPaddingLeft() - getPaddingRight()) / spans;
        int height = getPaddingTop() + getPaddingBottom();
        int row = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childHeightSpec = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : lp.height == LayoutParams.MATCH_PARENT ? heightSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, cell - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY),
                    childHeightSpec);
            row = Math.max(row, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            if (i % spans == spans - 1 || i == getChildCount() - 1) {
                height += row;
                row = 0;
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int spans = gridSpans();
        if (spans == 1) {
            super.onLayout(changed, l, t, r, b);
            scrollChildren();
            return;
        }
        int cell = (r - l - getPaddingLeft() - getPaddingRight()) / spans;
        int top = getPaddingTop();
        int row = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + (i % spans) * cell + lp.leftMargin;
            child.layout(left, top + lp.topMargin, left + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
            row = Math.max(row, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            if (i % spans == spans - 1) {
                top += row;
                row = 0;
            }
        }
        scrollChildren();
    }

    /** Items past a horizontal list's end scroll into view, so each is measured as if it stood first. */
    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        super.measureChildWithMargins(child, widthSpec, getOrientation() == HORIZONTAL ? 0 : widthUsed, heightSpec, heightUsed);
    }

    /** Shifts the laid-out items by the scroll, first moving a requested item to its place, within the content's ends. */
    private void scrollChildren() {
        boolean horizontal = getOrientation() == HORIZONTAL;
        int origin = horizontal ? getPaddingLeft() : getPaddingTop();
        int extent = horizontal ? getWidth() - origin - getPaddingRight() : getHeight() - origin - getPaddingBottom();
        boolean scrolled = pendingScrollPosition >= 0 && pendingScrollPosition < getChildCount();
        if (scrolled) {
            View target = getChildAt(pendingScrollPosition);
            int start = (horizontal ? target.getLeft() : target.getTop()) - origin;
            int end = (horizontal ? target.getRight() : target.getBottom()) - origin;
            scrollOffset = pendingScrollOffset != LinearLayoutManager.INVALID_OFFSET ? start - pendingScrollOffset
                    : Math.min(start, Math.max(scrollOffset, end - extent));
        }
        pendingScrollPosition = NO_POSITION;
        int contentEnd = 0;
        for (int i = 0; i < getChildCount(); i++) {
            contentEnd = Math.max(contentEnd, (horizontal ? getChildAt(i).getRight() : getChildAt(i).getBottom()) - origin);
        }
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentEnd - extent));
        for (int i = 0; i < getChildCount(); i++) {
            if (horizontal) {
                getChildAt(i).offsetLeftAndRight(-scrollOffset);
            } else {
                getChildAt(i).offsetTopAndBottom(-scrollOffset);
            }
        }
        if (scrolled) {
            dispatchOnScrolled(0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Apart from the helper's gestures, touches go to LinearLayout. A finger never scrolls the
        // list, as it would in the library.
        return itemTouchHelper != null && itemTouchHelper.onInterceptTouch(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return itemTouchHelper != null && itemTouchHelper.onTouch(event) || super.onTouchEvent(event);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            // The adapter being replaced gets no detach callback here. This stub's Adapter has no
            // onDetachedFromRecyclerView.
            adapter.onAttachedToRecyclerView(this);
        }
        rebuild();
    }

    public void swapAdapter(Adapter adapter, boolean removeAndRecycleExistingViews) {
        // removeAndRecycleExistingViews is ignored: every holder is dropped and created again, as
        // in setAdapter.
        setAdapter(adapter);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
        layoutManager = layout;
        if (layout != null) {
            layout.recyclerView = this;
            setOrientation(layout.layoutOrientation());
        }
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // The flag is only stored; measuring does not change with it here.
        this.hasFixedSize = hasFixedSize;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        // This stub rebuilds every holder so that the new offsets become margins. The library only
        // invalidates the decorations.
        setWillNotDraw(false);
        rebuild();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        // Listeners get onScrolled only after a scrollToPosition layout. onScrollStateChanged is
        // never called here.
        scrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        scrollListeners.remove(listener);
    }

    /** At the next layout the list scrolls so that the item shows whole, and reports it to the listeners. */
    public void scrollToPosition(int position) {
        scrollToPositionWithOffset(position, LinearLayoutManager.INVALID_OFFSET);
    }

    void scrollToPositionWithOffset(int position, int offset) {
        pendingScrollPosition = position;
        pendingScrollOffset = offset;
        requestLayout();
    }

    /**
     * Both do nothing here: no scroll runs to stop, and the layout is never frozen.
     */
    public void stopScroll() {
    }

    public boolean isLayoutFrozen() {
        return false;
    }

    public void onScrolled(int dx, int dy) {
    }

    private void dispatchOnScrolled(int dx, int dy) {
        onScrolled(dx, dy);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    @Override
    public int computeVerticalScrollOffset() {
        // These return View's defaults, built from scrollY and the view's height. The library asks
        // its layout manager about the items instead. The child offsets that scrollChildren
        // applies never show in these values.
        return super.computeVerticalScrollOffset();
    }

    @Override
    public int computeVerticalScrollExtent() {
        return super.computeVerticalScrollExtent();
    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    public ViewHolder getChildViewHolder(View child) {
        // A view that is not an item gives null here. The library throws for a view whose parent
        // is another view.
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? NO_POSITION : holder.position;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Every item has a holder in this stub, so any position in range gives one. The library
        // gives null for items that are not laid out.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    public void getDecoratedBoundsWithMargins(View view, Rect outBounds) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int left = 0, top = 0, right = 0, bottom = 0;
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
            left = m.leftMargin;
            top = m.topMargin;
            right = m.rightMargin;
            bottom = m.bottomMargin;
        }
        outBounds.set(view.getLeft() - left, view.getTop() - top, view.getRight() + right, view.getBottom() + bottom);
    }

    @SuppressWarnings("unchecked")
    private void rebindRange(int positionStart, int itemCount, Object payload) {
        if (adapter == null || holders.size() != adapter.getItemCount()) {
            rebuild();
            return;
        }
        for (int i = positionStart; i < positionStart + itemCount && i < holders.size(); i++) {
            ViewHolder holder = holders.get(i);
            if (holder.itemViewType != adapter.getItemViewType(i)) {
                rebuild();
                return;
            }
            List<Object> payloads = payload == null
                    ? Collections.emptyList() : Collections.singletonList(payload);
            adapter.bindViewHolder(holder, i, payloads);
        }
    }

    /** Creates and binds one holder per adapter item and shows their views in order. */
    @SuppressWarnings("unchecked")
    private void rebuild() {
        for (ViewHolder holder : holders) {
            recycle(holder);
        }
        holders.clear();
        removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        insertRange(0, adapter.getItemCount());
    }

    /** Creates, binds and shows holders for new items; the later holders only change position. */
    @SuppressWarnings("unchecked")
    private void insertRange(int positionStart, int itemCount) {
        if (adapter == null || layoutManager == null) {
            return;
        }
        if (positionStart < 0 || positionStart > holders.size()
                || holders.size() + itemCount != adapter.getItemCount()) {
            rebuild();
            return;
        }
        state.itemCount = adapter.getItemCount();
        for (int i = positionStart; i < positionStart + itemCount; i++) {
            ViewHolder holder = adapter.createViewHolder(this, adapter.getItemViewType(i));
            holder.owner = this;
            holders.add(i, holder);
            renumber(i + 1);
            adapter.bindViewHolder(holder, i, Collections.emptyList());
            attach(holder, i);
        }
    }

    private void removeRange(int positionStart, int itemCount) {
        if (adapter == null || positionStart < 0 || positionStart + itemCount > holders.size()
                || holders.size() - itemCount != adapter.getItemCount()) {
            rebuild();
            return;
        }
        state.itemCount = adapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            ViewHolder holder = holders.remove(positionStart);
            removeView(holder.itemView);
            recycle(holder);
        }
        renumber(positionStart);
    }

    private void moveItem(int fromPosition, int toPosition, int itemCount) {
        if (itemCount != 1 || fromPosition < 0 || toPosition < 0
                || fromPosition >= holders.size() || toPosition >= holders.size()) {
            rebuild();
            return;
        }
        ViewHolder holder = holders.remove(fromPosition);
        holders.add(toPosition, holder);
        removeView(holder.itemView);
        addView(holder.itemView, toPosition);
        renumber(Math.min(fromPosition, toPosition));
    }

    private void renumber(int from) {
        for (int i = from; i < holders.size(); i++) {
            holders.get(i).position = i;
        }
    }

    @SuppressWarnings("unchecked")
    private void recycle(ViewHolder holder) {
        if (adapter != null) {
            adapter.onViewRecycled(holder);
        }
        holder.position = NO_POSITION;
        holder.owner = null;
    }

    /** Adds the holder's view at [index], with the decorations' offsets as margins. */
    @SuppressWarnings("unchecked")
    private void attach(ViewHolder holder, int index) {
        View view = holder.itemView;
        // The library throws when a new holder's view already has a parent. Here the view is taken
        // from that parent and added to this list.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        Rect offsets = new Rect();
        // Offsets are asked once, when the item is added, and kept as margins. The library asks
        // again at each layout.
        for (ItemDecoration decoration : decorations) {
            Rect one = new Rect();
            decoration.getItemOffsets(one, view, this, state);
            offsets.left += one.left;
            offsets.top += one.top;
            offsets.right += one.right;
            offsets.bottom += one.bottom;
        }
        ViewGroup.LayoutParams given = view.getLayoutParams();
        LinearLayout.LayoutParams lp = given == null
                ? new LinearLayout.LayoutParams(
                        getOrientation() == VERTICAL ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT)
                : given instanceof ViewGroup.MarginLayoutParams
                        ? new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) given)
                        : new LinearLayout.LayoutParams(given);
        lp.leftMargin += offsets.left;
        lp.topMargin += offsets.top;
        lp.rightMargin += offsets.right;
        lp.bottomMargin += offsets.bottom;
        addView(view, index, lp);
        adapter.onViewAttachedToWindow(holder);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this, state);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDrawOver(canvas, this, state);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType = INVALID_TYPE;
        long itemId = NO_ID;
        RecyclerView owner;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getBindingAdapterPosition() {
            return position;
        }

        public final int getAbsoluteAdapterPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }

        public final long getItemId() {
            return itemId;
        }

    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public enum StateRestorationPolicy { ALLOW, PREVENT_WHEN_EMPTY, PREVENT }

        private final List<AdapterDataObserver> observers = new ArrayList<>();
        private boolean hasStableIds;
        private StateRestorationPolicy stateRestorationPolicy = StateRestorationPolicy.ALLOW;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.itemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            bindViewHolder(holder, position, Collections.emptyList());
        }

        final void bindViewHolder(VH holder, int position, List<Object> payloads) {
            holder.position = position;
            if (hasStableIds) {
                holder.itemId = getItemId(position);
            }
            onBindViewHolder(holder, position, payloads);
        }

        public void setHasStableIds(boolean hasStableIds) {
            // The library throws if stable ids change while observers are registered. This stub
            // allows it.
            this.hasStableIds = hasStableIds;
        }

        public void onViewRecycled(VH holder) {
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            // A repeated register is ignored here, and unregistering an unknown observer does
            // nothing. The library throws IllegalStateException in both cases.
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public StateRestorationPolicy getStateRestorationPolicy() {
            return stateRestorationPolicy;
        }

        public void setStateRestorationPolicy(StateRestorationPolicy policy) {
            stateRestorationPolicy = policy;
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onStateRestorationPolicyChanged();
            }
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeRemoved(positionStart, itemCount);
            }
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeMoved(fromPosition, toPosition, 1);
            }
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }

        public void onStateRestorationPolicyChanged() {
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        int layoutOrientation() {
            return VERTICAL;
        }

        public static int chooseSize(int spec, int desired, int min) {
            int mode = View.MeasureSpec.getMode(spec);
            int size = View.MeasureSpec.getSize(spec);
            switch (mode) {
                case View.MeasureSpec.EXACTLY:
                    return size;
                case View.MeasureSpec.AT_MOST:
                    return Math.min(size, Math.max(desired, min));
                default:
                    return Math.max(desired, min);
            }
        }

        /**
         * Never called here, since LinearLayout or the grid code in onMeasure and onLayout places
         * the items.
         */
        public void onLayoutChildren(Recycler recycler, State state) {
        }

        public int getChildCount() {
            return recyclerView == null ? 0 : recyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return recyclerView == null ? null : recyclerView.getChildAt(index);
        }

        public int getItemCount() {
            Adapter<?> adapter = recyclerView == null ? null : recyclerView.getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }

        public int getPosition(View view) {
            return recyclerView == null ? NO_POSITION : recyclerView.getChildAdapterPosition(view);
        }

        public View findViewByPosition(int position) {
            ViewHolder holder = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        }

        public void scrollToPosition(int position) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(position);
            }
        }

        public boolean canScrollVertically() {
            return false;
        }

        public boolean canScrollHorizontally() {
            return false;
        }
    }

    public static class State {
        int itemCount;

        public int getItemCount() {
            return itemCount;
        }
    }

    public static final class Recycler {
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}

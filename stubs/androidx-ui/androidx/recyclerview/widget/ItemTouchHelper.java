/*
 * Stand-in for AndroidX ItemTouchHelper: the item's movement flags rule, as in the library. A drag
 * started by the app follows the finger over its RecyclerView, within the drag directions (an item
 * under it that the callback lets the dragged one drop over is offered to onMove); a sideways move
 * past the touch slop in a swipe direction swipes the touched item, and releasing it past half the
 * list's width hands it to onSwiped. Lifting the finger ends either and clears the view. No
 * long-press start, no animations.
 */
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class ItemTouchHelper {
    public static final int UP = 1;
    public static final int DOWN = 1 << 1;
    public static final int LEFT = 1 << 2;
    public static final int RIGHT = 1 << 3;
    public static final int START = LEFT << 2;
    public static final int END = RIGHT << 2;
    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_SWIPE = 1;
    public static final int ACTION_STATE_DRAG = 2;

    private final Callback callback;
    private RecyclerView recyclerView;
    private RecyclerView.ViewHolder dragged;
    private RecyclerView.ViewHolder swiped;
    /** Where the gesture went down, the item under that point, and how far a swipe has moved. */
    private float downX;
    private float downY;
    private RecyclerView.ViewHolder touched;
    private float swipeDx;
    private float swipeDy;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.itemTouchHelper = null;
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.itemTouchHelper = this;
        }
    }

    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        if (directions(viewHolder, ACTION_STATE_DRAG) == 0) {
            Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
            return;
        }
        dragged = viewHolder;
        select(viewHolder, ACTION_STATE_DRAG);
    }

    private void select(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The list's parents leave the gesture to it while an item is selected.
        if (recyclerView.getParent() != null) {
            recyclerView.getParent().requestDisallowInterceptTouchEvent(viewHolder != null);
        }
        callback.onSelectedChanged(viewHolder, actionState);
    }

    /** The directions that the item's flags allow in [actionState], START and END made absolute. */
    private int directions(RecyclerView.ViewHolder viewHolder, int actionState) {
        int flags = (callback.getMovementFlags(recyclerView, viewHolder) >> (actionState * 8)) & 0xff;
        boolean rtl = recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int absolute = flags & (UP | DOWN | LEFT | RIGHT);
        if ((flags & START) != 0) {
            absolute |= rtl ? RIGHT : LEFT;
        }
        if ((flags & END) != 0) {
            absolute |= rtl ? LEFT : RIGHT;
        }
        return absolute;
    }

    /** The finger's move since it went down, held back in the directions that [allowed] leaves out. */
    private float[] moved(MotionEvent event, int allowed) {
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        dx = (allowed & LEFT) == 0 ? Math.max(0, dx) : dx;
        dx = (allowed & RIGHT) == 0 ? Math.min(0, dx) : dx;
        dy = (allowed & UP) == 0 ? Math.max(0, dy) : dy;
        dy = (allowed & DOWN) == 0 ? Math.min(0, dy) : dy;
        return new float[] {dx, dy};
    }

    private View childUnder(float x, float y) {
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            View child = recyclerView.getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    /** The list's touches before its items see them: notes where a gesture starts; takes it once an item is dragged or swiped. */
    boolean onInterceptTouch(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            View child = childUnder(downX, downY);
            touched = child == null ? null : recyclerView.getChildViewHolder(child);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            checkSwipe(event);
        }
        return dragged != null || swiped != null;
    }

    /** Selects the touched item for a swipe once the finger has gone past the touch slop in a direction it may be swiped in. */
    private boolean checkSwipe(MotionEvent event) {
        if (dragged != null || swiped != null || touched == null) {
            return swiped != null;
        }
        int allowed = directions(touched, ACTION_STATE_SWIPE);
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        int slop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        if (allowed == 0 || Math.abs(dx) < slop && Math.abs(dy) < slop) {
            return false;
        }
        int direction = Math.abs(dx) > Math.abs(dy) ? (dx < 0 ? LEFT : RIGHT) : (dy < 0 ? UP : DOWN);
        if ((allowed & direction) == 0) {
            return false;
        }
        swiped = touched;
        select(swiped, ACTION_STATE_SWIPE);
        return true;
    }

    /** The list's own touches: a drag or a swipe follows the finger; lifting it ends them. */
    boolean onTouch(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // The list takes a gesture that a drag starts, or one on an item that may be swiped.
            return dragged != null || touched != null && directions(touched, ACTION_STATE_SWIPE) != 0;
        }
        if (action == MotionEvent.ACTION_MOVE && dragged != null) {
            float[] d = moved(event, directions(dragged, ACTION_STATE_DRAG));
            View child = childUnder(downX + d[0], downY + d[1]);
            RecyclerView.ViewHolder target = child == null ? null : recyclerView.getChildViewHolder(child);
            int to = target == null ? RecyclerView.NO_POSITION : target.getAdapterPosition();
            if (target != null && target != dragged && callback.canDropOver(recyclerView, dragged, target)
                    && callback.onMove(recyclerView, dragged, target)) {
                // The dragged item now stands where the target stood.
                RecyclerView.ViewHolder moved = recyclerView.findViewHolderForAdapterPosition(to);
                dragged = moved != null ? moved : dragged;
            }
        } else if (action == MotionEvent.ACTION_MOVE && checkSwipe(event)) {
            float[] d = moved(event, directions(swiped, ACTION_STATE_SWIPE));
            swipeDx = d[0];
            swipeDy = d[1];
            callback.onChildDraw(new Canvas(), recyclerView, swiped, swipeDx, swipeDy, ACTION_STATE_SWIPE, true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            RecyclerView.ViewHolder done = dragged != null ? dragged : swiped;
            // A swipe goes off past half the list's width (or height), the library's default threshold.
            int direction = dragged != null || action == MotionEvent.ACTION_CANCEL ? 0
                    : Math.abs(swipeDx) > Math.abs(swipeDy)
                            ? (Math.abs(swipeDx) > recyclerView.getWidth() * 0.5f ? (swipeDx < 0 ? LEFT : RIGHT) : 0)
                            : (Math.abs(swipeDy) > recyclerView.getHeight() * 0.5f ? (swipeDy < 0 ? UP : DOWN) : 0);
            dragged = null;
            swiped = null;
            touched = null;
            swipeDx = 0;
            swipeDy = 0;
            if (done != null) {
                select(null, ACTION_STATE_IDLE);
                if (direction != 0) {
                    callback.onSwiped(done, direction);
                }
                callback.clearView(recyclerView, done);
            }
        }
        return true;
    }

    public abstract static class Callback {
        private static int makeFlag(int actionState, int directions) {
            return directions << (actionState * 8);
        }

        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return makeFlag(ACTION_STATE_IDLE, swipeFlags | dragFlags)
                    | makeFlag(ACTION_STATE_SWIPE, swipeFlags)
                    | makeFlag(ACTION_STATE_DRAG, dragFlags);
        }

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current,
                RecyclerView.ViewHolder target) {
            return true;
        }

        public boolean isLongPressDragEnabled() {
            return true;
        }

        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        }

        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            getDefaultUIUtil().clearView(viewHolder.itemView);
        }

        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            getDefaultUIUtil().onDraw(c, recyclerView, viewHolder.itemView, dX, dY, actionState, isCurrentlyActive);
        }

        public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                float dX, float dY, int actionState, boolean isCurrentlyActive) {
        }

        public static ItemTouchUIUtil getDefaultUIUtil() {
            return DEFAULT_UI_UTIL;
        }
    }

    /** Moves a dragged or swiped view by its offsets and puts it back when cleared. */
    public interface ItemTouchUIUtil {
        void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState,
                boolean isCurrentlyActive);

        void clearView(View view);
    }

    static final ItemTouchUIUtil DEFAULT_UI_UTIL = new ItemTouchUIUtil() {
        @Override
        public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState,
                boolean isCurrentlyActive) {
            view.setTranslationX(dX);
            view.setTranslationY(dY);
        }

        @Override
        public void clearView(View view) {
            view.setTranslationX(0f);
            view.setTranslationY(0f);
        }
    };

    public abstract static class SimpleCallback extends Callback {
        private final int dragDirs;
        private final int swipeDirs;

        public SimpleCallback(int dragDirs, int swipeDirs) {
            this.dragDirs = dragDirs;
            this.swipeDirs = swipeDirs;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(dragDirs, swipeDirs);
        }
    }
}

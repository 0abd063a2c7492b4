/*
 * A vertical RecyclerView that draws a draggable scroller thumb along its right edge and slides it
 * in and out sideways. On each draw, the thumb's top is set from the scroll offset, extent and
 * range, unless the user is dragging it. Touches that land on the thumb are intercepted, and
 * vertical drags move the thumb and jump the list to the matching adapter position. Scroll events
 * slide the thumb in and restart a hide timer that later slides it out by animating
 * scrollOffset.x. The slides only run when the content is more than twice the viewport, a test
 * that is cached until the adapter's data changes.
 */
package com.dropbox.common.android.ui.widgets;

import com.google.common.base.Preconditions;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


public class FastScrollRecyclerView extends RecyclerView {

    /**
     * Milliseconds of inactivity before hideRunnable slides the thumb out.
     */
    private static final int SCROLLER_HIDE_DELAY = 3000;
    /**
     * Milliseconds that each slide-in or slide-out animation lasts.
     */
    private static final int SCROLLER_HIDE_DURATION = 250;

    /**
     * Required thumb drawable, drawn at its intrinsic size.
     */
    private final Drawable scroller;
    private int scrollerWidth;
    private int scrollerHeight;
    private int touchSlop;
    /**
     * Extra pixels added on every side of the thumb's hit rectangle in isPointOnScroller, so a
     * near miss still grabs the thumb.
     */
    private int touchPadding;
    private boolean scrollerTouched; //Whether it's touched or being dragged.
    private boolean scrollable;
    /**
     * Distance from the thumb's top to the finger, subtracted from the finger's y while dragging
     * so the thumb does not jump under the finger.
     */
    private int dragOffset;
    private boolean dragging;
    /**
     * Last y coordinate seen, passed as startY to handleTouch on UP and CANCEL.
     */
    private int lastY;
    private int downX;
    private int downY;
    /**
     * Set when an ACTION_DOWN lands on the thumb, so onTouchEvent keeps handling that gesture
     * instead of passing it to RecyclerView.
     */
    private boolean touchHandled;

    private final Rect hitRect = new Rect();
    private final Rect previousBounds = new Rect();
    private final Rect currentBounds = new Rect();


    /**
     * Thumb's top-left corner before the slide offset is applied; a negative coordinate means
     * nothing is drawn.
     */
    private final Point thumbPosition = new Point(-1, -1);
    /**
     * Slide offset added to the thumb when drawing; x runs from 0 (fully shown) to scrollerWidth
     * (pushed fully past the right edge).
     */
    private final Point scrollOffset = new Point(0, 0);

    //The value animator used for making the scroller bar walk out or in.
    private ValueAnimator animator;
    /**
     * Set while a slide-in or slide-out is running, so onScrollActivity does not restart the same
     * slide on every scroll event.
     */
    private boolean showing;
    private boolean hiding;

    //Whether the scrollable flag has to be computed again.
    private boolean needsRangeUpdate = true;

    /**
     * Inflation-only constructor: the required AttributeSet is where the scroller drawable is read
     * from.
     */
    public FastScrollRecyclerView(@NonNull Context context, @NonNull AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScrollRecyclerView(@NonNull Context context, @NonNull AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the scroller drawable from the styleable attributes; the TypedArray is recycled in
        // the finally block even when the drawable check throws.
        TypedArray attributes = context.getTheme()
                .obtainStyledAttributes(attrs, com.dropbox.app.hellosign.R.styleable.FastScrollRecyclerView, 0, 0);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        touchPadding = context.getResources().getDimensionPixelSize(
                com.dropbox.app.hellosign.R.dimen.fast_scroller_touch_padding);

        try {
            Drawable drawable = attributes.getDrawable(com.dropbox.app.hellosign.R.styleable.FastScrollRecyclerView_scroller);
            Preconditions.checkNotNull(drawable,
                    "FastScrollRecyclerView needs a scroller drawable. " +
                            "Set the scroller drawable using 'app:scroll' in the xml.");
            scroller = drawable;
            scrollerWidth = scroller.getIntrinsicWidth();
            scrollerHeight = scroller.getIntrinsicHeight();
        } finally {
            attributes.recycle();
        }
        // The delayed task reports SCROLL_STATE_SETTLING, which makes onScrollActivity slide the
        // thumb out.
        this.hideRunnable = new Runnable() {
            @Override
            public void run() {
                onScrollActivity(SCROLL_STATE_SETTLING);
            }
        };
        // Each scroll by any amount counts as activity: it slides the thumb in and pushes the hide
        // timer back.
        this.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                onScrollActivity(SCROLL_STATE_DRAGGING);
            }
        });
    }

    /**
     * Assigned in the constructor; it is also the token for removeCallbacks, so each reschedule
     * drops the earlier pending hide.
     */
    private final Runnable hideRunnable;

    /**
     * Package-visible flag resets; until hiding or showing is cleared, onScrollActivity will not
     * start another slide in that direction.
     */
    static void clearHiding(FastScrollRecyclerView view) {
        view.hiding = false;
    }

    static void clearShowing(FastScrollRecyclerView view) {
        view.showing = false;
    }

    /**
     * A convenience @Override to cater to this custom drawing of the scroller.
     */
    @Override
    public final void draw(@NonNull Canvas c) {
        // Item count is turned into rows so the empty-list check works for grids, e.g. 10 items in
        // 3 spans give ceil(10/3.0) = 4 rows.
        super.draw(c);
        if (this.getAdapter() != null) {
            LayoutManager layoutManager = this.getLayoutManager();
            int rows = getAdapter().getItemCount();
            //Alter the row value according to layout manager type.
            if (layoutManager instanceof GridLayoutManager) {
                int column = ((GridLayoutManager) layoutManager).getSpanCount();
                //Do the round-off, if need be.
                rows = (int) Math.ceil(rows / (double) column);
            }
            //If there are no items, this isn't necessary. Place it out of bounds.
            if (rows == 0) {
                setThumbPosition(-1, -1);
            }
            //Position the scroller according to the scroll offset, only if it's not being dragged.
            else if (!dragging) {
                int offset = computeVerticalScrollOffset();
                int extent = computeVerticalScrollExtent();
                int range = computeVerticalScrollRange();
                // Fraction of the scrollable distance already scrolled, mapped onto the track,
                // e.g. offset 500, range 2000, extent 1000 gives 0.5, and with height 1000 and
                // thumb height 100 the thumb top is 0.5 * 900 = 450.
                float proportion = offset / ((float) range - extent);
                float h = getHeight() - scrollerHeight;
                float y = Math.min(Math.max(0, proportion * (getHeight() - scrollerHeight)), h);
                setThumbPosition(getWidth() - scrollerWidth, (int) y);
            }
        }
        // The thumb is drawn at its position shifted by the slide offset, so a slide-out moves it
        // right until it is off the view.
        Point thumbPosition = this.thumbPosition;
        int thumbX = thumbPosition.x;
        if (thumbX < 0 || thumbPosition.y < 0) return;
        Point scrollOffset = this.scrollOffset;
        int offsetX = scrollOffset.x;
        int offsetY = scrollOffset.y;
        int thumbY = thumbPosition.y;
        int thumbWidth = scrollerWidth;
        int thumbHeight = scrollerHeight;
        scroller.setBounds(thumbX + offsetX, thumbY + offsetY, (thumbX + offsetX) + thumbWidth,
                (thumbY + offsetY) + thumbHeight);
        scroller.draw(c);
    }


    /**
     * Clamps y into the track, returns early if nothing changed, and redraws only the full-height
     * column strip covering the old and new thumb positions.
     */
    final void setThumbPosition(int x, int y) {
        y = Math.min(Math.max(0, y), getHeight() - scrollerHeight);
        if (thumbPosition.x == x && thumbPosition.y == y) {
            return;
        }
        int top = getHeight();
        Rect dirty = previousBounds;
        // The dirty strip spans the whole view height, so it covers the old thumb whatever its y
        // was.
        dirty.set(thumbPosition.x + scrollOffset.x, scrollOffset.y, scrollerWidth + (thumbPosition.x
                + scrollOffset.x), (scrollOffset.y + top));
        thumbPosition.set(x, y);
        currentBounds.set(thumbPosition.x + scrollOffset.x, scrollOffset.y,
                scrollerWidth + (thumbPosition.x + scrollOffset.x), (top + scrollOffset.y));
        dirty.union(currentBounds);
        invalidate(dirty);
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the hide countdown on attach; the thumb starts at offset 0 (shown) and slides out
        // after the delay unless scrolling happens first.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, SCROLLER_HIDE_DELAY);
    }

    @Override
    public final boolean onInterceptTouchEvent(@NonNull MotionEvent e) {
        boolean handled;
        int action = e.getActionMasked();
        int x = (int) e.getX();
        int y = (int) e.getY();

        // Cleared on every intercept call, so a gesture is claimed only when its ACTION_DOWN hits
        // the thumb.
        touchHandled = false;
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downX = x;
                downY = y;
                lastY = y;
                // Returning true here steals the gesture from child views, so the following events
                // reach onTouchEvent with touchHandled set.
                if ((touchHandled = handleTouch(x, y, e, y))) {
                    requestDisallowInterceptTouchEvent(true);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // UP or CANCEL seen while intercepting still resets drag state and restarts the
                // hide timer.
                handleTouch(downX, downY, e, lastY);
                break;
            }
            default:
                break;
        }
        handled = touchHandled;
        return handled || super.onInterceptTouchEvent(e);
    }


    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent e) {
        boolean handled = false;
        // Gestures that did not start on the thumb go straight to RecyclerView's normal scrolling.
        if (touchHandled) {
            int action = e.getActionMasked();
            final int x = (int) e.getX();
            final int y = (int) e.getY();

            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    downX = x;
                    downY = y;
                    lastY = y;
                    handled = handleTouch(x, y, e, y);
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // The current y is passed as startY, so when dragging starts handleTouch can
                    // add the distance already moved to dragOffset.
                    lastY = y;
                    handled = handleTouch(downX, downY, e, y);
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    handled = handleTouch(downX, downY, e, lastY);
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    handled = handleTouch(downX, downY, e, lastY);
                    break;
                }
                default:
                    break;
            }
        }
        return handled || super.onTouchEvent(e);
    }


    /**
     * Shared state machine for both touch paths: DOWN grabs the thumb, MOVE starts and continues a
     * drag once past touch slop, and UP or CANCEL end it and reschedule hiding.
     */
    private boolean handleTouch(final int downX, final int downY, MotionEvent e, int startY) {
        int action = e.getActionMasked();
        int y = (int) e.getY();
        boolean handled = false;
        final Point thumbPos = thumbPosition;
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                if (isPointOnScroller(downX, downY)) {
                    scrollerTouched = true;
                    // Offset from the thumb's top to the finger, so the grab point stays under the
                    // finger during the drag.
                    dragOffset = downY - thumbPos.y;
                    handled = true;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!dragging) {
                    float diff = Math.abs(y - downY);
                    if (isPointOnScroller(downX, downY) && diff > touchSlop) {
                        // Stops ancestors from taking the gesture once a vertical drag is
                        // confirmed.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        dragging = true;
                        //Figure out the dragging offset.
                        dragOffset += (startY - downY);
                    }
                }
                if (dragging) {
                    final int trackHeight = getHeight() - scrollerHeight;
                    final float top = 0;
                    final float bottom = trackHeight - top;
                    // Clamps the thumb top to [0, trackHeight], e.g. height 1000 and thumb 100
                    // give track 900; y 500 with dragOffset 50 gives 450 and proportion 0.5.
                    final float y1 = Math.max((int) top, Math.min(trackHeight, y - dragOffset));
                    final float proportion = (y1 - top) / bottom;
                    final int thumbY = (int) (proportion * (getHeight() - scrollerHeight));
                    setThumbPosition(thumbPos.x, thumbY);
                    final RecyclerView.Adapter adapter = getAdapter();
                    final int count = adapter.getItemCount();
                    if (count != 0) {
                        // Halts any fling so it does not fight the jump that follows.
                        stopScroll();
                        // Maps the track fraction to an item, e.g. 0.5 of 200 items gives position
                        // 100; at the bottom the fraction 1.0 gives count, which the clamp brings
                        // to count - 1.
                        final int position = (int) (proportion * count);
                        //Make sure the position is within the bounds of the recycler view.
                        final int positionWithinBounds = Math.min(Math.max(0, position), count - 1);
                        scrollToPosition(positionWithinBounds);
                    }
                }
                // MOVE is reported as handled for as long as the thumb is held, even before the
                // slop is crossed.
                handled = scrollerTouched;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                dragOffset = 0;
                scrollerTouched = false;
                if (dragging) {
                    dragging = false;
                }
                removeCallbacks(hideRunnable);
                postDelayed(hideRunnable, SCROLLER_HIDE_DELAY);
                break;
            }
            default:
                break;
        }
        return handled;
    }

    /**
     * @param x The touchX coordinate
     * @param y The touchY coordinate
     * @return Whether the point is touching the scroller thumb.
     */
    private boolean isPointOnScroller(final int x, final int y) {
        //A fully hidden scroller can't be touched.
        if (scrollOffset.x == scrollerWidth) {
            return false;
        }
        final Point thumbPos = thumbPosition;
        final int thumbStartX = thumbPos.x;
        final int thumbStartY = thumbPos.y;
        final int thumbWidth = scrollerWidth;
        final int thumbHeight = scrollerHeight;
        final int thumbEndX = thumbStartX + thumbWidth;
        final int thumbEndY = thumbStartY + thumbHeight;
        final Rect hitRect = this.hitRect;
        // The hit box uses thumbPosition without the slide offset, grown by touchPadding on each
        // side.
        hitRect.set(thumbStartX, thumbStartY, thumbEndX, thumbEndY);
        hitRect.inset(-touchPadding, -touchPadding);
        return hitRect.contains(x, y);
    }

    /**
     * Decides whether to slide the thumb in or out: DRAGGING shows it and restarts the hide timer,
     * SETTLING hides it, and short content that is not being touched is always hidden.
     */
    private void onScrollActivity(final int scrollState) {
        if (needsRangeUpdate) {
            final int range = computeVerticalScrollRange();
            final int extent = computeVerticalScrollExtent();
            // Slides are only used when the content is more than twice the viewport, e.g. range
            // 2500 over extent 1000 gives 2.5 (scrollable) while 2000 gives exactly 2 (not
            // scrollable).
            scrollable = (float) range / extent > 2;
            needsRangeUpdate = false;
        }
        if (scrollable) {
            if (scrollState == SCROLL_STATE_DRAGGING) {
                if (!showing) {
                    final ValueAnimator animator = animateOffsetTo(0);
                    // animateOffsetTo does not start when the offset is already at the target, so
                    // the flag is set only for a slide that is really running.
                    if (animator.isRunning()) {
                        animator.addListener(new FastScrollHideListener(this));
                        showing = true;
                    }
                }
                removeCallbacks(hideRunnable);
                postDelayed(hideRunnable, SCROLLER_HIDE_DELAY);
            } else if (scrollState == SCROLL_STATE_SETTLING) {
                if (!hiding) {
                    final ValueAnimator animator = animateOffsetTo(scrollerWidth);
                    if (animator.isRunning()) {
                        animator.addListener(new FastScrollShowListener(this));
                        hiding = true;
                    }
                }
            }
        } else if (!scrollerTouched && !hiding) {
            final ValueAnimator animator = animateOffsetTo(scrollerWidth);
            if (animator.isRunning()) {
                animator.addListener(new FastScrollShowListener(this));
                hiding = true;
            }
        }
    }


    /**
     * Animates scrollOffset.x from its current value to x over SCROLLER_HIDE_DURATION, reusing one
     * lazily built animator and cancelling any slide in progress.
     */
    private ValueAnimator animateOffsetTo(int x) {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        //If the animator isn't initialized, initialize it.
        if (animator == null) {
            animator = ValueAnimator.ofInt(scrollOffset.x, x);
            animator.setInterpolator(new DecelerateInterpolator());
            // Each animation frame moves only the x offset; the y offset is kept.
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    updateScrollOffset(((int) animation.getAnimatedValue()), scrollOffset.y);
                }
            });
        } else {
            animator.cancel();
        }
        // With no distance to cover, the animator is not started and callers see isRunning() as
        // false.
        if (scrollOffset.x != x) {
            animator.setDuration(SCROLLER_HIDE_DURATION);
            animator.setIntValues(scrollOffset.x, x);
            animator.start();
        }
        return animator;
    }

    /**
     * Applies a new slide offset and invalidates the union of the thumb's old and new full-height
     * strips, skipping the redraw when the offset is unchanged.
     */
    private void updateScrollOffset(final int offsetX, final int offsetY) {
        final Point scrollOffset = this.scrollOffset;
        if (scrollOffset.x != offsetX || scrollOffset.y != offsetY) {
            final int invalidateHeight = getHeight();
            final Point thumbPosition = this.thumbPosition;
            final Rect dirty = previousBounds;
            //Keep a record of the previous region to be drawn.
            dirty.set(thumbPosition.x + scrollOffset.x, scrollOffset.y,
                    scrollerWidth + (thumbPosition.x + scrollOffset.x),
                    (scrollOffset.y + invalidateHeight));
            //Update the scroller offset.
            this.scrollOffset.set(offsetX, offsetY);
            //Now get the new region to be drawn.
            currentBounds.set(thumbPosition.x + this.scrollOffset.x, this.scrollOffset.y,
                    scrollerWidth + (thumbPosition.x + this.scrollOffset.x),
                    (this.scrollOffset.y + invalidateHeight));
            //Union with the previous region.
            dirty.union(currentBounds);
            invalidate(dirty);
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        final Adapter current = getAdapter();
        if (current != null) {
            current.unregisterAdapterDataObserver(adapterDataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }
        needsRangeUpdate = true;
    }

    /**
     * Each kind of data change can alter the scroll range, so each one marks the cached scrollable
     * flag as stale.
     */
    private final AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            FastScrollRecyclerView.this.needsRangeUpdate = true;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            FastScrollRecyclerView.this.needsRangeUpdate = true;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            super.onItemRangeChanged(positionStart, itemCount, payload);
            FastScrollRecyclerView.this.needsRangeUpdate = true;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            FastScrollRecyclerView.this.needsRangeUpdate = true;
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            FastScrollRecyclerView.this.needsRangeUpdate = true;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            FastScrollRecyclerView.this.needsRangeUpdate = true;
        }
    };
}

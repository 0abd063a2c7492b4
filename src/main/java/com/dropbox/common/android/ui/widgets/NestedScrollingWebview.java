/*
 * WebView that offers vertical drag distance to a nested scrolling parent, before and after it
 * scrolls itself, and uses a NestedScrollingChildHelper for the parent protocol. A down event
 * starts a vertical nested scroll. Each move event pre-dispatches the drag, passes the adjusted
 * event to WebView, then dispatches what remains, and up or cancel stops the nested scroll.
 * lastMotionY and nestedYOffset carry state between the events of one gesture.
 */
package com.dropbox.common.android.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

/**
 * A web view that reports its vertical scrolling to a nested scrolling parent.
 */
public class NestedScrollingWebview extends WebView implements NestedScrollingChild {
    /**
     * Created right after super in every constructor; the enabling call that follows delegates to
     * it, so it must already exist.
     */
    private NestedScrollingChildHelper childHelper;
    private int lastMotionY;
    /**
     * Total distance the parent has moved this view during the current gesture; each event is
     * shifted by it so WebView sees steady coordinates.
     */
    private int nestedYOffset;
    /**
     * Reused output buffers the helper fills with the view's window offset and the parent's
     * consumed distance.
     */
    private final int[] scrollOffset = new int[2];
    private final int[] scrollConsumed = new int[2];

    public NestedScrollingWebview(Context context) {
        super(context);
        childHelper = new NestedScrollingChildHelper(this);
        this.setNestedScrollingEnabled(true);
    }

    public NestedScrollingWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        childHelper = new NestedScrollingChildHelper(this);
        this.setNestedScrollingEnabled(true);
    }

    public NestedScrollingWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        childHelper = new NestedScrollingChildHelper(this);
        this.setNestedScrollingEnabled(true);
    }

    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    public final boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    public final boolean hasNestedScrollingParent() {
        // Type 0 is the touch type, matching the start and stop calls.
        return childHelper.hasNestedScrollingParent(0);
    }

    public final boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // The copy is offset and handed to WebView, so the caller's event is never changed.
        MotionEvent vtev = MotionEvent.obtain(ev);

        int action = vtev.getActionMasked();
        int actionY = (int) vtev.getY();

        boolean result = false;

        switch (action) {
            // 0, 1, 2 and 3 are MotionEvent's DOWN, UP, MOVE and CANCEL, and 2 in
            // startNestedScroll is the vertical axis.
            case 0:
                nestedYOffset = 0;
                vtev.offsetLocation(0f, ((float)nestedYOffset));
                result = super.onTouchEvent(vtev);
                lastMotionY = actionY;
                startNestedScroll(2);
                break;

            case 1:
            case 3:
                vtev.offsetLocation(0f, ((float)nestedYOffset));
                result = super.onTouchEvent(vtev);
                stopNestedScroll();
                break;

            case 2:
                vtev.offsetLocation(0f, ((float)nestedYOffset));
                // Positive when the finger moves up; for example, a last Y of 500 and a current Y
                // of 470 give 30.
                int deltaY = lastMotionY - actionY;
                // If the parent consumed part of the drag, only the rest is left for WebView, for
                // example 30 minus 10 gives 20. The last Y and the event are shifted by how far
                // the parent moved this view, so that movement isn't counted again on the next
                // event.
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1];
                    lastMotionY = actionY - scrollOffset[1];
                    vtev.offsetLocation(0f, ((float)-scrollOffset[1]));
                    nestedYOffset += scrollOffset[1];
                }

                result = super.onTouchEvent(vtev);
                // The distance still unconsumed is offered to the parent after WebView has handled
                // the event.
                if (dispatchNestedScroll(0, scrollOffset[1], 0, deltaY, scrollOffset)) {
                    vtev.offsetLocation(0f, ((float)scrollOffset[1]));
                    nestedYOffset += scrollOffset[1];
                    lastMotionY -= scrollOffset[1];
                }
        }

        return result;
    }

    /**
     * Calls the superclass so click handling and accessibility events still run, and always
     * reports the click as handled.
     */
    public final boolean performClick() {
        super.performClick();
        return true;
    }

    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    /**
     * Type 0 is the touch type, for scrolls driven by touch input.
     */
    public final boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes, 0);
    }

    public final void stopNestedScroll() {
        childHelper.stopNestedScroll(0);
    }
}

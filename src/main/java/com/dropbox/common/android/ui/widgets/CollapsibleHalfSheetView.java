package com.dropbox.common.android.ui.widgets;

import actionsheet.WrapperLayoutChangeListener;

import app.ids.ViewIds;

import motion.SpringAnimator;
import motion.SpringBuilder;
import motion.SpringConfig;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import com.google.common.base.Preconditions;
import androidx.core.view.GestureDetectorCompat;

/**
 * Implementation of a bottom sheet view. The bottom sheet can exist in 4 different states: full screen, half screen,
 * collapsed and hidden. As defaults, these states have the respective heights: the height of the sheet contents, half
 * the height of the sheet contents, zero and zero. (Clients can set the collapsed height with {@link
 * #setHeightsForResizing(int, int)}.) The user can drag the sheet up and down to navigate between the states, with
 * snapping behavior that transitions to the standard states from new heights during the drag.
 */
public class CollapsibleHalfSheetView extends FrameLayout {

    /** Listener for changes to this container. */
    public interface SheetListener {
    }

    /** Controls the resize mode. */
    enum ResizeMode {
        /** The size is not being manipulated by this class. */
        NONE,

        /** The size is being manipulated by this class programmatically, e.g. because of a jump to an allowed state. */
        PROGRAMMATIC_RESIZE,

        /** The size is being manipulated by the user as a result of a scrolling gesture */
        MANUAL_SCROLLING_RESIZE
    }

    /** Controls the state of the sheet. */
    public enum SheetState {
        /** State when the sheet is half as tall as a full screen sheet. */
        HALF_SCREEN,

        /** State when the sheet is as tall as a full screen sheet. */
        FULL_SCREEN,

        /** State when the sheet is collapsed to its collapsed height. */
        COLLAPSED,

        /** State when the sheet is progressively hiding (between steps). No snapping behavior. */
        HIDING,

        /** State when the sheet is hidden. No snapping behavior. */
        HIDDEN;

        /** Whether the sheet content is visible in this state. */
        public boolean isContentVisible() {
            // COLLAPSED counts as having no visible content even when collapsedHeight is non-zero,
            // so toggleHeight will expand a collapsed sheet.
            return this != COLLAPSED && this != HIDING && this != HIDDEN;
        }
    }

    /**
     * Holds the sheet state, the stateWithoutAnimation flag and the snapping setting so they
     * survive view state save and restore.
     */
    static final class SavedState extends BaseSavedState {

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        SheetState sheetState;
        boolean stateFlag;
        boolean snappingEnabled;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * The write order must match the Parcel constructor's read order. Booleans are written as
         * one byte each: 1 for true, 0 for false.
         */
        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeSerializable(sheetState);
            dest.writeByte((byte) (stateFlag ? 1 : 0));
            dest.writeByte((byte) (snappingEnabled ? 1 : 0));
        }

        SavedState(Parcel in) {
            super(in);
            sheetState = (SheetState) in.readSerializable();
            stateFlag = in.readByte() != 0;
            snappingEnabled = in.readByte() != 0;
        }
    }

    private final class SheetAnimationListener implements Animation.AnimationListener {

        private final SheetState targetState;

        SheetAnimationListener(SheetState targetState) {
            this.targetState = targetState;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // Entering PROGRAMMATIC_RESIZE makes applyTransformation apply frames and makes
            // handleWrapperLayout skip resyncing while the animation runs.
            resizeMode = ResizeMode.PROGRAMMATIC_RESIZE;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The mode is cleared before syncing so later wrapper layout changes resync again. The
            // final sync sets the exact height for targetState, replacing the last frame's
            // truncated int.
            resizeMode = ResizeMode.NONE;
            state = targetState;
            syncLayoutToState();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // Ignored.
        }
    }

    /**
     * Turns drags and flings into height changes. The sheet grows as the finger moves up, because
     * screen Y decreases upward.
     */
    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private final boolean snappingEnabled;

        private int startHeight;

        GestureListener(boolean snappingEnabled) {
            this.snappingEnabled = snappingEnabled;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Records the height at touch-down. Every scroll and fling measures from this height
            // instead of summing per-event deltas.
            startHeight = container.getHeight();
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (!snappingEnabled) {
                return super.onSingleTapUp(e);
            } else {
                toggleHeight(CollapsibleHalfSheetView.this);
                return true;
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Without the down event there is no start point, so no drag distance can be computed.
            if (e1 == null) {
                return false;
            }
            resizeMode = ResizeMode.MANUAL_SCROLLING_RESIZE;
            // Raw Y is screen-relative, so it does not move as the sheet's own bounds change.
            // Example: start height 400, down at raw Y 900, now at 700 gives a newHeight of 600.
            float dragDistance = e1.getRawY() - e2.getRawY();
            int newHeight = (int) (startHeight + dragDistance);
            setDraggedHeight(CollapsibleHalfSheetView.this, newHeight);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Without the down event there is no start point, so no drag distance can be computed.
            if (e1 == null) {
                return false;
            }
            float velocityAbs = Math.abs(velocityY);
            // The sign follows the finger's direction: negative means moving up. settleAfterFling
            // treats negative as upward.
            float velocity = e2.getRawY() - e1.getRawY() < 0 ? -1.0f * velocityAbs : velocityAbs;
            float dragDistance = e1.getRawY() - e2.getRawY();
            int newHeight = (int) (startHeight + dragDistance);
            settleAfterFling(CollapsibleHalfSheetView.this, newHeight, velocity);
            return true;
        }
    }

    public static final int NO_FLAGS = 0;

    private static final AccelerateDecelerateInterpolator INTERPOLATOR = new AccelerateDecelerateInterpolator();

    private FrameLayout container;

    int contentHeight;

    private boolean stateWithoutAnimation;

    private int minScreenHeightForHalfScreen;

    private int collapsedHeight;

    private int minUncollapsedHeight;

    /** Whether the sheet's height behaves with snapping behavior when being resized by the user. */
    private boolean snappingBehavior;

    private SheetState state;
    private ResizeMode resizeMode = ResizeMode.NONE;

    private GestureDetectorCompat gestureDetector;

    public CollapsibleHalfSheetView(Context context) {
        super(context);
        initView(context, null);
    }

    public CollapsibleHalfSheetView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context, attrs);
    }

    public CollapsibleHalfSheetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The wrapper's height becomes contentHeight, which is the base for the full and half heights.
     * Repeated layouts with the same height are ignored.
     */
    public static void handleWrapperLayout(
            CollapsibleHalfSheetView view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean oldVsNew = left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom;
        if (!oldVsNew) {
            return;
        }
        int newHeight = bottom - top;
        boolean contentHeightChanged = view.contentHeight != newHeight;
        if (!contentHeightChanged) {
            return;
        }

        view.contentHeight = newHeight;
        // During a programmatic animation only the value is stored. onAnimationEnd resyncs with
        // the new contentHeight.
        if (view.resizeMode == ResizeMode.PROGRAMMATIC_RESIZE) {
            // Leave alone while the programmatic animation plays out.
        } else {
            view.syncLayoutToState();
        }
    }

    /** Expands a sheet without visible content to half screen, or to full screen if half screen isn't allowed. */
    static void toggleHeight(CollapsibleHalfSheetView targetSheet) {
        // Taps never shrink an expanded sheet. They only expand COLLAPSED, HIDING or HIDDEN.
        if (targetSheet.state.isContentVisible()) {
            // Nothing to do while the content is visible.
        } else {
            // Half screen needs contentHeight of at least minScreenHeightForHalfScreen. Below
            // that, the sheet goes straight to full screen.
            boolean halfScreenAllowed = targetSheet.contentHeight >= targetSheet.minScreenHeightForHalfScreen;
            if (halfScreenAllowed) {
                targetSheet.animateToState(SheetState.HALF_SCREEN);
            } else {
                targetSheet.animateToState(SheetState.FULL_SCREEN);
            }
        }
    }

    /** Set the container to the provided drag height. */
    static void setDraggedHeight(CollapsibleHalfSheetView targetSheet, int newHeight) {
        // With snapping, a drag can go down to collapsedHeight; without it, down to
        // minUncollapsedHeight. The top is always contentHeight. Example: min 100, content 800:
        // 950 becomes 800, 40 becomes 100. If the minimum exceeds contentHeight, the minimum wins.
        int applicableMinHeight = targetSheet.snappingBehavior ? targetSheet.collapsedHeight : targetSheet.minUncollapsedHeight;
        int clampedHeight =
                Math.max(applicableMinHeight, Math.min(newHeight, targetSheet.contentHeight));
        targetSheet.applyContainerHeight(clampedHeight);
    }

    /** Set the container to the provided drag height, clamped between zero and the content height. */
    static void setDraggedHeightClamped(CollapsibleHalfSheetView targetSheet, int newHeight) {
        // Same clamp as setDraggedHeight, but the height may reach zero.
        int applicableMinHeight = 0;
        int clampedHeight =
                Math.max(applicableMinHeight, Math.min(newHeight, targetSheet.contentHeight));
        targetSheet.applyContainerHeight(clampedHeight);
    }

    /** Set the sheet's resize mode. */
    static void setResizeMode(CollapsibleHalfSheetView targetSheet, ResizeMode mode) {
        targetSheet.resizeMode = mode;
    }

    /** Animate to the next physical state after the provided fling. */
    static void settleAfterFling(
            CollapsibleHalfSheetView targetSheet, int currentHeight, float flingVelocity) {
        // Set first so wrapper layout changes during the settle do not resync to the previous
        // state.
        targetSheet.resizeMode = ResizeMode.PROGRAMMATIC_RESIZE;
        final SheetState targetState;
        final int targetHeight;

        boolean halfScreenAllowed = targetSheet.contentHeight >= targetSheet.minScreenHeightForHalfScreen;
        int applicableCollapsedHeight = targetSheet.snappingBehavior
                                        ? targetSheet.collapsedHeight : targetSheet.minUncollapsedHeight;
        // Integer division: a contentHeight of 801 gives a half height of 400.
        int applicableHalfHeight = targetSheet.contentHeight / 2;
        int applicableFullHeight = targetSheet.contentHeight;

        // HIDING always ends in HIDDEN, whatever the velocity or position.
        if (targetSheet.state == SheetState.HIDING) {
            // Drop through to closest zero stop (hidden).
            targetHeight = 0;
            targetState = SheetState.HIDDEN;
        } else if (flingVelocity == 0) {
            // Animate to closest stop.
            int collapsedDistance = Math.abs(currentHeight - applicableCollapsedHeight);
            // MAX_VALUE keeps a disallowed half screen from ever being the nearest stop.
            int halfScreenDistance = halfScreenAllowed
                                  ? Math.abs(currentHeight - applicableHalfHeight) : Integer.MAX_VALUE;
            int fullScreenDistance = Math.abs(currentHeight - applicableFullHeight);
            int minDistance = Math.min(collapsedDistance, Math.min(halfScreenDistance, fullScreenDistance));
            // Ties go to full screen, then half screen, then collapsed. Example: content 800,
            // collapsed 100, current 250 gives distances 150, 150 and 550, so half screen wins.
            if (minDistance == fullScreenDistance) {
                targetHeight = applicableFullHeight;
                targetState = SheetState.FULL_SCREEN;
            } else if (minDistance == halfScreenDistance) {
                targetHeight = applicableHalfHeight;
                targetState = SheetState.HALF_SCREEN;
            } else {
                targetHeight = applicableCollapsedHeight;
                targetState = SheetState.COLLAPSED;
            }
        } else if (flingVelocity < 0 /* Moving up, ideally to half screen, or full screen */) {
            // An upward fling from below half height stops at half. From half height or above, it
            // goes to full.
            if (halfScreenAllowed && currentHeight < applicableHalfHeight) {
                targetHeight = applicableHalfHeight;
                targetState = SheetState.HALF_SCREEN;
            } else {
                targetHeight = applicableFullHeight;
                targetState = SheetState.FULL_SCREEN;
            }
        } else /* Moving down, jump to either the closest (halfScreen) or collapsed height */ {
            // A downward fling from above half height stops at half. Otherwise it collapses.
            if (halfScreenAllowed && currentHeight > applicableHalfHeight) {
                targetHeight = applicableHalfHeight;
                targetState = SheetState.HALF_SCREEN;
            } else {
                targetHeight = applicableCollapsedHeight;
                targetState = SheetState.COLLAPSED;
            }
        }

        // Already at the target: no spring is needed and the mode returns to NONE at once.
        if (currentHeight == targetHeight) {
            targetSheet.resizeMode = ResizeMode.NONE;
        } else {
            SpringBuilder builder = SpringAnimator.instance().newBuilder();
            builder.setFrom(currentHeight);
            builder.setTo(targetHeight);
            // Negated because a negative (upward) fling velocity means the height is growing.
            builder.setStartVelocity(-1.0f * flingVelocity);
            builder.prepare();
            builder.setConfig(new SpringConfig(700.0, 30.0));
            builder.addEndListener(new HalfSheetStateCallback(targetSheet, targetState));
        }

        // Without snapping behavior, settling at the minimum height keeps the current state.
        if (targetHeight != applicableCollapsedHeight || targetSheet.snappingBehavior) {
            targetSheet.state = targetState;
        }
    }

    public void setMotionEventsEnabled(boolean isEnabled) {
        // Not implemented.
    }

    /**
     * Evaluates {@code newState} to be either immediate or animated depending on whether the view's {@code visibility}
     * property is {@link View#VISIBLE}.
     */
    private void animateToState(final SheetState newState) {
        // Heights: 0 for HIDING and HIDDEN, contentHeight for full, contentHeight / 2 for half,
        // collapsedHeight for collapsed.
        int newHeight = heightForState(newState);
        final int targetHeight = newHeight;

        if (newHeight != 0 && state == SheetState.HIDING) {
            // A non-zero target ends the hiding state.
            state = SheetState.HIDDEN;
        }

        // While not visible, the height is applied at once. resizeMode and state are left as they
        // are.
        if (getVisibility() != VISIBLE) {
            applyContainerHeight(newHeight);
            return;
        }

        Animation.AnimationListener listener = new SheetAnimationListener(newState);

        // Start height and delta are captured once; each frame sets start + delta × fraction.
        // Example: from 100 toward 400, a fraction of 0.5 gives 250.
        final int totalHeightChange = targetHeight - container.getHeight();
        final int startingHeight = container.getHeight();
        Animation anim = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Once a drag or settle switches the mode, the remaining frames stop changing the
                // height.
                if (resizeMode != ResizeMode.PROGRAMMATIC_RESIZE) {
                    return;
                }
                int heightDelta = (int)(totalHeightChange * interpolatedTime);
                applyContainerHeight(startingHeight + heightDelta);
            }
        };
        anim.setDuration(200L);
        anim.setInterpolator(INTERPOLATOR);
        anim.setAnimationListener(listener);

        // If we're animating to a non-zero size but our container view is zero size, force a layout on it.
        boolean newHeightNonZero = (targetHeight > 0);
        boolean containerHeightIsZero = (container.getMeasuredHeight() == 0);
        if (newHeightNonZero && containerHeightIsZero) {
            container.requestLayout();
            applyContainerHeight(1);
        }
        // Set before starting so frames apply even before onAnimationStart runs.
        resizeMode = ResizeMode.PROGRAMMATIC_RESIZE;
        container.startAnimation(anim);
    }

    public void setSnappingBehavior(boolean snappingBehavior) {
        this.snappingBehavior = snappingBehavior;
        gestureDetector = new GestureDetectorCompat(getContext(), new GestureListener(snappingBehavior));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setState(SheetState state) {
        // Setting the current state again does nothing, even if a drag has moved the height away
        // from it.
        if (this.state == state) {
            return;
        }

        this.state = state;
        animateToState(state);
    }

    /**
     * Unlike setState, this applies the height at once without animation. The flag is kept across
     * save and restore.
     */
    public void setStateWithoutAnimation(SheetState state, boolean stateWithoutAnimation) {
        this.state = state;
        this.stateWithoutAnimation = stateWithoutAnimation;
        syncLayoutToState();
    }

    public void setContainerVisibility(int visibility) {
        container.setVisibility(visibility);
    }

    public void setListener(SheetListener listener) {
        // Not implemented.
    }

    /**
     * Sets the collapsed height and the minimum uncollapsed height used while resizing, then re-applies the current
     * state.
     */
    public void setHeightsForResizing(int collapsedHeight, int minUncollapsedHeight) {
        // The current state's height is re-applied, so a COLLAPSED sheet jumps to the new
        // collapsedHeight at once.
        this.collapsedHeight = collapsedHeight;
        this.minUncollapsedHeight = minUncollapsedHeight;
        syncLayoutToState();
    }

    /** Applies state to all layout properties. */
    private void syncLayoutToState() {
        Preconditions.checkState(!stateWithoutAnimation || state == SheetState.FULL_SCREEN, "Assert failed.");
        int newHeight;
        if (state == SheetState.HALF_SCREEN
                && !(contentHeight >= minScreenHeightForHalfScreen)) {
            // Upgrade the state to full screen if a half screen state was set without the sheet being large
            // enough for half screen to be allowed.
            state = SheetState.FULL_SCREEN;
        }
        newHeight = heightForState(state);
        applyContainerHeight(newHeight);
    }

    private int heightForState(SheetState forState) {
        switch (forState) {
            case HIDING:
            case HIDDEN:
                return 0;
            case FULL_SCREEN:
                return contentHeight;
            case HALF_SCREEN:
                return contentHeight / 2;
            case COLLAPSED:
                return collapsedHeight;
            default:
                // No current constant reaches this. It guards constants added later.
                throw new IllegalArgumentException("Unknown state: " + forState);
        }
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(com.dropbox.app.hellosign.R.layout.collapsible_half_sheet_layout, this);
        container = findViewById(ViewIds.collapsible_half_sheet_container);

        minScreenHeightForHalfScreen = getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.minimum_screen_height_for_half_screen);

        View wrapper = findViewById(ViewIds.collapsible_half_sheet_wrapper);
        // Tracks the height available to the container.
        wrapper.addOnLayoutChangeListener(new WrapperLayoutChangeListener(this));

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(
                    attrs, com.dropbox.app.hellosign.R.styleable.CollapsibleHalfSheetView, 0, 0);
            // Without attributes, or when an attribute is absent, both heights stay 0.
            final int heightNone = 0;
            collapsedHeight = (int) a.getDimension(com.dropbox.app.hellosign.R.styleable.CollapsibleHalfSheetView_collapsedHeight, heightNone);
            minUncollapsedHeight = (int) a.getDimension(com.dropbox.app.hellosign.R.styleable.CollapsibleHalfSheetView_minUncollapsedHeight, heightNone);
            a.recycle();
        }

        // No-op listener.
        container.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(
                    View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int
                    oldBottom) {
            }
        });
        // Start hidden.
        state = SheetState.HIDDEN;
    }

    /** Set the visible content of the container to the specific pixels tall. */
    private void applyContainerHeight(int newHeight) {
        // FULL_SCREEN ignores newHeight and uses MATCH_PARENT, so the container follows the
        // parent's size.
        ViewGroup.LayoutParams params = container.getLayoutParams();
        if (state == SheetState.FULL_SCREEN) {
            params.height = LayoutParams.MATCH_PARENT;
            container.setLayoutParams(params);
        } else {
            // Update only if view height actually changed.
            if (params.height != newHeight) {
                // Never taller than contentHeight. With contentHeight 800, a request for 900
                // stores 800.
                params.height = Math.min(newHeight, contentHeight);
                container.setLayoutParams(params);
            }
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // The cast relies on the Parcelable having come from this class's onSaveInstanceState.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // State and flag are restored before snapping, and the height is applied at once without
        // animation.
        setStateWithoutAnimation(savedState.sheetState, savedState.stateFlag);
        setSnappingBehavior(savedState.snappingEnabled);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.sheetState = state;
        savedState.stateFlag = stateWithoutAnimation;
        savedState.snappingEnabled = snappingBehavior;
        return savedState;
    }

}

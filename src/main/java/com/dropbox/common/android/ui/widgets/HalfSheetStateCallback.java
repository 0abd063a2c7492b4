/*
 * Value-animation callback for a CollapsibleHalfSheetView. Each update casts the animated value to
 * int and writes it to the sheet's dragged height. The write is clamped only when the target state
 * is HIDDEN. When the animation ends, the sheet's resize mode is set back to NONE.
 */
package com.dropbox.common.android.ui.widgets;

import animation.ValueAnimation;
import animation.ValueAnimationListener;

final class HalfSheetStateCallback extends ValueAnimationListener {
    final CollapsibleHalfSheetView sheet;
    final CollapsibleHalfSheetView.SheetState state;

    HalfSheetStateCallback(CollapsibleHalfSheetView sheetView, CollapsibleHalfSheetView.SheetState settledState) {
        super();
        sheet = sheetView;
        state = settledState;
    }

    @Override
    public final void onEnd() {
        CollapsibleHalfSheetView.setResizeMode(sheet, CollapsibleHalfSheetView.ResizeMode.NONE);
    }

    @Override
    public final void onUpdate(ValueAnimation animator) {
        // Clamp the dragged height when animating towards the hidden state,
        // otherwise, allow unclamped dragging
        CollapsibleHalfSheetView.SheetState settledState = CollapsibleHalfSheetView.SheetState.HIDDEN;
        // state is the target given to the constructor, so one animation takes the same path,
        // clamped or unclamped, on every frame.
        if (state == settledState) {
            CollapsibleHalfSheetView.setDraggedHeightClamped(sheet, (int)animator.getValue());
        } else {
            CollapsibleHalfSheetView.setDraggedHeight(sheet, (int)animator.getValue());
        }
    }
}

/*
 * Relays layout changes to the static CollapsibleHalfSheetView.handleWrapperLayout for the one
 * sheet fixed at construction.
 */
package actionsheet;

import android.view.View;

import com.dropbox.common.android.ui.widgets.CollapsibleHalfSheetView;

/**
 * Hands each layout change of a half sheet's content wrapper to the sheet.
 */
public final class WrapperLayoutChangeListener implements View.OnLayoutChangeListener {
    public final CollapsibleHalfSheetView sheet;

    public WrapperLayoutChangeListener(CollapsibleHalfSheetView sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The changed view is not passed on; the handler gets the sheet plus the new and old
        // bounds, in the same order.
        CollapsibleHalfSheetView.handleWrapperLayout(sheet, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }
}

/*
 * Shows the adapter's items as a Material bottom sheet dialog and sends open, expand, dismiss and
 * close events to ActionSheetListener consumers through a ListenerBus. create builds the dialog
 * and shows it. show dispatches open first, and onCreate wires the list, its divider decoration,
 * the sheet behavior and the window width. When accessibility is off, onCreate measures the rows
 * to decide whether the sheet starts collapsed at a computed peek height or fully expanded, and
 * the show listener later applies that state. Dismissal dispatches dismiss then close, and
 * detaching releases the adapter's items.
 */
package actionsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ids.StyleIds;
import app.ids.ViewIds;
import app.util.ListenerBus;

@SuppressWarnings("NullableProblems")
public final class ActionSheetDialog extends BottomSheetDialog {
    private final ActionSheetAdapter adapter;
    private final ListenerBus<ActionSheetListener> listeners = ListenerBus.create();
    private BottomSheetBehavior<FrameLayout> behavior;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private DividerItemDecoration decoration;
    /**
     * A BottomSheetBehavior state chosen in onCreate and applied only when the show listener runs,
     * so onCreate must finish before onShow.
     */
    private int peekState;

    private final BottomSheetBehavior.BottomSheetCallback behaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public final void onSlide(View view, float v) {
        }

        @Override
        public final void onStateChanged(View view, int i) {
            // Swiping the sheet fully away cancels the dialog, which leads into the dismiss
            // listener and its events.
            if (i == BottomSheetBehavior.STATE_HIDDEN) {
                cancel();
            }
        }
    };

    /**
     * Dispatches the dismiss event before the close event, in that order, on every dismissal.
     */
    private final OnDismissListener dismissListener = new OnDismissListener() {
        @Override
        public final void onDismiss(DialogInterface dialog) {
            ActionSheetDialog.this.onDismiss();
        }
    };

    private final OnShowListener showListener = new OnShowListener() {
        @Override
        public final void onShow(DialogInterface dialog) {
            ActionSheetDialog.this.onShow();
        }
    };

    /**
     * Hiding is treated as dismissing, so hide also triggers the dismiss and close events.
     */
    @Override
    public final void hide() {
        dismiss();
    }

    private void onShow() {
        // behavior is assigned in onCreate, which Dialog runs before the show listener fires.
        behavior.setState(peekState);
        dispatchExpand();
    }

    private void onDismiss() {
        dispatchDismiss();
        dispatchClose();
    }

    private ActionSheetDialog(Context context, ActionSheetAdapter adapter) {
        super(context, StyleIds.Base_BottomSheetDialog);
        this.adapter = adapter;
    }

    /**
     * Shows the dialog immediately, so the caller gets back an instance that has already
     * dispatched its open event.
     */
    public static ActionSheetDialog create(Context context, ActionSheetAdapter adapter) {
        ActionSheetDialog dialog = new ActionSheetDialog(context, adapter);
        dialog.show();
        return dialog;
    }

    public final void show() {
        // The open event goes out before super.show, which is also when onCreate runs on first
        // show.
        dispatchOpen();
        super.show();
    }

    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.dropbox.app.hellosign.R.layout.bottom_sheet);

        layoutManager = new LinearLayoutManager(getContext());

        recyclerView = (RecyclerView) findViewById(ViewIds.action_sheet_list);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        decoration = new DividerItemDecoration(getContext(), adapter);
        recyclerView.addItemDecoration(decoration);

        FrameLayout sheet = (FrameLayout) findViewById(ViewIds.design_bottom_sheet);
        behavior = BottomSheetBehavior.from(sheet);
        behavior.setBottomSheetCallback(this.behaviorCallback);

        int width = getContext().getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.bottom_sheet_width);
        // A non-positive dimension falls back to MATCH_PARENT (-1) for the width; the height is
        // always MATCH_PARENT.
        getWindow().setLayout(width > 0 ? width : -1, -1);

        AccessibilityManager am = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        boolean startExpanded = false;
        // With accessibility enabled, the peek measuring is skipped and the sheet always opens
        // expanded.
        if (!am.isEnabled()) {
            Window w = getWindow();
            Rect winRect = new Rect();
            w.getDecorView().getWindowVisibleDisplayFrame(winRect);
            // The rows are measured at the sheet width, or at the visible frame width when the
            // dimension is 0, with unbounded height so each child reports its full height.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width != 0 ? width : winRect.width(), View.MeasureSpec.EXACTLY);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            recyclerView.measure(widthMeasureSpec, heightMeasureSpec);
            int winHeight = winRect.height();
            int chromeHeight = 0;
            // chromeHeight is 0, so the limit is the whole visible frame height.
            int totalHeight = winHeight - chromeHeight;
            Rect attachedDecoratorInsets = new Rect();
            float stackHeight = 0f;
            int i = 0;
            // Check whether the rows together are taller than the visible window
            while (i < layoutManager.getChildCount()) {
                View child = layoutManager.findViewByPosition(i);
                ViewGroup.LayoutParams params = child.getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    stackHeight += ((ViewGroup.MarginLayoutParams) params).topMargin + ((ViewGroup.MarginLayoutParams) params).bottomMargin;
                }
                attachedDecoratorInsets.setEmpty();
                // The decoration writes that row's offsets into the rect, and they count toward
                // the stack height with the margins.
                decoration.setBottomOffset(i, attachedDecoratorInsets);
                stackHeight += child.getMeasuredHeight() + attachedDecoratorInsets.top + attachedDecoratorInsets.bottom;
                // As soon as the running total passes the visible height, the sheet needs a
                // collapsed state; otherwise it opens expanded.
                if (stackHeight > totalHeight) {
                    startExpanded = true;
                    break;
                }
                i = i + 1;
            }
            if (startExpanded) {
                int windowHeight = winRect.height();
                // For example, a fraction of 0.4 in a 2000 px window aims the peek at 800 px.
                float peekHeight = adapter.getPeekFraction() * windowHeight;
                float itemBottom;
                float peekOffset = 0f;
                Rect itemInsets = new Rect();
                int i1 = 0;
                // Peek through the middle of the first non-divider row that reaches the peek height
                while (i1 < layoutManager.getChildCount()) {
                    View item = layoutManager.findViewByPosition(i1);
                    ViewGroup.LayoutParams params = item.getLayoutParams();
                    int topMargin, bottomMargin;
                    if (!(params instanceof ViewGroup.MarginLayoutParams)) {
                        topMargin = 0;
                        bottomMargin = 0;
                    } else {
                        topMargin = ((ViewGroup.MarginLayoutParams) params).topMargin;
                        bottomMargin = ((ViewGroup.MarginLayoutParams) params).bottomMargin;
                    }
                    float itemTop = peekOffset + topMargin;
                    itemInsets.setEmpty();
                    decoration.setBottomOffset(i1, itemInsets);
                    itemBottom = itemTop + item.getMeasuredHeight() + itemInsets.top;
                    // Divider rows are never chosen as the cut row, even when they reach the
                    // target.
                    if (itemBottom >= peekHeight && !adapter.isDividerAt(i1)) {
                        // For example, with three 300 px rows and no margins or insets, row 2
                        // spans 600 to 900, which reaches 800, so the peek is 600 + 150 = 750 and
                        // the cut falls mid-row.
                        peekOffset = itemTop + item.getMeasuredHeight() / 2.0f + itemInsets.top;
                        break;
                    }

                    itemBottom += bottomMargin;
                    // If no row reaches the target, the loop ends with peekOffset at the bottom of
                    // the last row.
                    peekOffset = itemBottom + itemInsets.bottom;
                    i1 = i1 + 1;
                }
                // Truncates to whole pixels.
                behavior.setPeekHeight((int) peekOffset);
                peekState = BottomSheetBehavior.STATE_COLLAPSED;
            } else {
                peekState = BottomSheetBehavior.STATE_EXPANDED;
            }
            // Skipping the collapsed state means dragging down from expanded goes straight to
            // hidden, which cancels the dialog through the behavior callback.
            behavior.setSkipCollapsed(true);
        } else {
            peekState = BottomSheetBehavior.STATE_EXPANDED;
        }

        setOnDismissListener(this.dismissListener);
        setOnShowListener(this.showListener);
    }

    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases every item the adapter wraps once the sheet leaves the window.
        if (adapter != null) {
            adapter.releaseItems();
        }
    }

    private void dispatchOpen() {
        OpenEvent event = new OpenEvent();
        listeners.dispatch(event);
    }

    private void dispatchClose() {
        CloseEvent event = new CloseEvent();
        listeners.dispatch(event);
    }

    private void dispatchDismiss() {
        DismissEvent event = new DismissEvent();
        listeners.dispatch(event);
    }

    private void dispatchExpand() {
        ExpandEvent event = new ExpandEvent();
        listeners.dispatch(event);
    }

    public interface ActionSheetListener {
        void onOpen();
        void onClose();
        void onExpand();
        void onDismiss2();
    }
}

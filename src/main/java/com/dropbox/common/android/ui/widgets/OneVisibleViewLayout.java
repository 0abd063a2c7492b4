package com.dropbox.common.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.common.base.Preconditions;

/**
 * @desc A base layout container which guarantees that there is always maximum one of its children to be visible.
 * Since it extends from {@code FrameLayout}, its child views will be stacked on top of each other, but only one view
 * will be visible at a time.
 */
public class OneVisibleViewLayout extends FrameLayout {
    private int hiddenVisibility = View.GONE;


    public OneVisibleViewLayout(Context context) {
        super(context);
        checkSingleVisibleChild();
    }

    public OneVisibleViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkSingleVisibleChild();
    }

    public OneVisibleViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        checkSingleVisibleChild();
    }


    /**
     * Counts children that are neither GONE nor INVISIBLE. checkState receives false from the second
     * such child onward. In the constructors the layout has no children yet, so this returns at
     * once.
     */
    private void checkSingleVisibleChild() {
        boolean foundVisible = false;
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }

        for (int i = 0; i < childCount; ++i) {
            View v = getChildAt(i);
            boolean isGoneOrInvisible = (v.getVisibility() == View.INVISIBLE) ||
                    (v.getVisibility() == View.GONE);

            if (!isGoneOrInvisible) {
                Preconditions.checkState(!foundVisible, "Assert failed: %1$s", "Only one visible child allowed");
                foundVisible = true;
            }
        }
    }

    /**
     * Every direct child whose id equals id becomes VISIBLE and all others take hiddenVisibility.
     * Duplicate ids among the children would therefore leave more than one visible when checked.
     */
    private void showOnlyChild(int id) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View v = getChildAt(i);
            if (v.getId() == id) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(hiddenVisibility);
            }
        }
        checkSingleVisibleChild();
    }

    /**
     * Shows only the child identified by the given {@code id}
     *
     * @param id id of the child to show
     */
    public final void showChild(int id) {
        // An empty layout ignores the request instead of looking up the id.
        if (getChildCount() == 0) {
            return;
        }
        View child = findViewById(id);
        Preconditions.checkState(child != null, "Assert failed: %1$s", "Cannot find view with given id in the hierarchy");

        if (child.getVisibility() == View.VISIBLE) {
            showOnlyChild(id);
            return;
        }

        showOnlyChild(id);
    }

    /**
     * Sets the visibility of the non active child view. Set this function before showChild call. By default, it is set to
     * View.GONE.
     *
     * @param visibility can be set either to ({@code View.GONE} or {@code View.INVISIBLE}
     */
    public void setHiddenVisibility(int visibility) {
        Preconditions.checkState((visibility == View.GONE) || (visibility == View.INVISIBLE), "Assert failed.");
        // Only later showChild calls apply this. Children that are already hidden keep their
        // current visibility.
        hiddenVisibility = visibility;
    }
}

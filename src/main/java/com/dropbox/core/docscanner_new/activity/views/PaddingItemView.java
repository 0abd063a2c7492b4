/*
 * An empty spacer view whose measured width is the gap needed before or after carousel items. It
 * measures its own ItemLayout under the same AT_MOST bounds to learn the item width and derives
 * the padding from that and the page count. The height spec passes through unchanged.
 */
package com.dropbox.core.docscanner_new.activity.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

public class PaddingItemView extends View {

    /**
     * Callers configure this layout, such as its carousel mode and page count, through
     * getItemLayout; this view sets neither.
     */
    @Nonnull private final ItemLayout itemLayout;
    private int pagesCount;

    public PaddingItemView(@Nonnull Context context) {
        this(context, null);
    }

    public PaddingItemView(@Nonnull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaddingItemView(@Nonnull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemLayout = new ItemLayout(context);
        pagesCount = 0;
    }

    @Nonnull
    public final ItemLayout getItemLayout() {
        return itemLayout;
    }

    public void setPagesCount(int pagesCount) {
        Preconditions.checkArgument(pagesCount >= 0);
        if (this.pagesCount == pagesCount) {
            return;
        }
        this.pagesCount = pagesCount;
        requestLayout();
        invalidate();
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int childWidthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);

        final int paddingWidth;

        final ItemLayout itemLayout = this.itemLayout;
        itemLayout.measure(childWidthSpec, childHeightSpec);
        // Example with width 1000: an item 600 wide is more than half the width, so padding =
        // (1000 - 600) / 2 = 200. An item 300 wide with 3 pages gives (1000 - 900) / 2 = 50. With
        // 5 pages the result is negative and is clamped to 0.
        if (pagesCount == 0) {
            paddingWidth = 0;
        }
        else if (itemLayout.getMeasuredWidth() * 2 > widthSize) {
            paddingWidth = (widthSize - itemLayout.getMeasuredWidth()) / 2;
        }
        else {
            paddingWidth = Math.max(0, (widthSize - (itemLayout.getMeasuredWidth() * pagesCount)) / 2);
        }

        widthMeasureSpec = MeasureSpec.makeMeasureSpec(paddingWidth, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

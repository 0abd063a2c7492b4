/*
 * A FrameLayout that swaps the incoming measure specs for exact sizes before FrameLayout measures
 * its children. In carousel mode the width is derived from the available height and capped by the
 * available width. Otherwise it keeps a 0.7 width-to-height shape, trying a width-driven height
 * first and then a height-driven width. Both setters relayout only when the value actually
 * changes.
 */
package com.dropbox.core.docscanner_new.activity.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.FrameLayout;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

public class ItemLayout extends FrameLayout {

    private boolean carouselMode = false;
    private int pagesCount = 0;

    public ItemLayout(@Nonnull Context context) {
        this(context, null);
    }

    public ItemLayout(@Nonnull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemLayout(@Nonnull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCarouselMode(boolean carouselMode) {
        // Unchanged values return early, so repeated calls from the carousel's onLayout do not
        // trigger extra layouts.
        if (this.carouselMode == carouselMode) {
            return;
        }
        this.carouselMode = carouselMode;
        requestLayout();
        invalidate();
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

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        Pair<Integer, Integer> pair = null;

        if (carouselMode) {

            // Carousel mode requires an AT_MOST width and a bounded height, and throws
            // IllegalArgumentException otherwise.
            Preconditions.checkArgument(widthMode == MeasureSpec.AT_MOST);
            Preconditions.checkArgument(heightMode != MeasureSpec.UNSPECIFIED);

            // With zero or one page, the item fills the entire available area.
            if (pagesCount <= 1) {

                pair = new Pair<>(
                        MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));

            } else {

                // Width is 70% of the available height unless 125% of that would reach 85% of the
                // available width, in which case it is capped there. Example: 1000 x 800 gives
                // height 560 and scaled 700, which is below the 850 cap, so width = 560. At 600 x
                // 800 the scaled 700 reaches the 510 cap, so width = 510. The height spec keeps
                // the full height.
                int maxWidth = Math.round(0.85f * widthSize);
                int height = Math.round(0.70f * heightSize);
                int scaledWidth = Math.round(height * 1.25f);
                int width = Math.min(scaledWidth >= maxWidth ? scaledWidth : height, maxWidth);

                pair = new Pair<>(
                        MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));

            }
        } else {

            // Width-driven first: height = width / 0.7, so width 700 gives 1000. This is used if
            // the height is unbounded or 1000 fits in the available height.
            if (widthMode != MeasureSpec.UNSPECIFIED && heightMode != MeasureSpec.EXACTLY) {
                int height = Math.round(1f * widthSize / 0.7f);
                if (heightMode == MeasureSpec.UNSPECIFIED || height < heightSize) {

                    pair = new Pair<>(
                            MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));

                }
            }
            // Height-driven fallback: width = 0.7 * height, so 1000 gives 700. This is used if it
            // fits in the width or the width is unbounded.
            if (pair == null && heightMode != MeasureSpec.UNSPECIFIED && widthMode != MeasureSpec.EXACTLY) {

                int width = Math.round(0.7f * heightSize);
                if (widthMode == MeasureSpec.UNSPECIFIED || width < widthSize) {

                    pair = new Pair<>(
                            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));

                }
            }
        }

        // When neither rule applied, the original specs reach FrameLayout unchanged.
        if (pair != null) {
            widthMeasureSpec = (int) pair.first;
            heightMeasureSpec = (int) pair.second;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

package com.dropbox.common.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * @desc A container layout designed to have three pieces of content: left, middle and right. The layout
 * itself is similar to {@code LinearLayout} with few changes in order to customize it for the three piece
 * layout.
 */
public class ThreePieceLayout extends LinearLayout {

    public ThreePieceLayout(Context context) {
        super(context);
    }

    public ThreePieceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThreePieceLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Children are taken by index: 0 is the left piece, 2 the right and 1 the middle. Left and
     * right are placed first because the middle is clamped between them.
     */
    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        // This should have 3 children.
        if (getChildCount() != 3) {
            throw new IllegalStateException(ThreePieceLayout.class.getName() + " must have 3 children!");
        }

        int leftPadding = getPaddingLeft();
        int rightPadding = getPaddingRight();
        int topPadding = getPaddingTop();
        int bottomPadding = getPaddingBottom();
        // viewWidth and viewHeight are the right and bottom edges of the content area in local
        // coordinates, not its size.
        int viewWidth = r - l - rightPadding;
        int viewHeight = b - t - bottomPadding;

        // First, lay out the left.
        View left = getChildAt(0);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) left.getLayoutParams();
        int w = left.getMeasuredWidth();
        int h = left.getMeasuredHeight();
        int cy = topPadding;
        // Without a gravity the child sits at topPadding, ignoring topMargin.
        if (lp.gravity != -1) {
            switch (lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.CENTER_VERTICAL:
                    // Centers within topPadding..viewHeight. With height 100, 10px top and bottom
                    // padding, h 20 and no margins: viewHeight 90, cy = (90 - 10 - 20) / 2 + 10 =
                    // 40, so the child spans 40..60.
                    cy = (viewHeight - topPadding + lp.topMargin + lp.bottomMargin - h) / 2 + topPadding;
                    break;
                case Gravity.TOP:
                    cy = topPadding + lp.topMargin;
                    break;
                case Gravity.BOTTOM:
                    // The bottom edge lands on the content bottom, less the bottom margin.
                    cy = viewHeight - h - lp.bottomMargin;
                    break;
                default:
                    cy = topPadding + lp.topMargin;
                    break;
            }
        }
        int leftWidth = w + lp.leftMargin + lp.rightMargin;
        int leftEnd = leftPadding + leftWidth;

        left.layout(leftPadding + lp.leftMargin, cy, leftEnd - lp.rightMargin, cy + h);


        // Next, lay out the right..
        View right = getChildAt(2);
        lp = (LinearLayout.LayoutParams) right.getLayoutParams();
        w = right.getMeasuredWidth();
        h = right.getMeasuredHeight();
        cy = topPadding;
        if (lp.gravity != -1) {
            switch (lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.CENTER_VERTICAL:
                    cy = (viewHeight - topPadding + lp.topMargin + lp.bottomMargin - h) / 2 + topPadding;
                    break;
                case Gravity.TOP:
                    cy = topPadding + lp.topMargin;
                    break;
                case Gravity.BOTTOM:
                    cy = viewHeight - h - lp.bottomMargin;
                    break;
                default:
                    cy = topPadding + lp.topMargin;
                    break;
            }
        }
        int rightWidth = w + lp.leftMargin + lp.rightMargin;
        // The right piece is aligned to the content's right edge. rightStart is where its margin
        // box begins.
        int rightStart = viewWidth - rightWidth;
        right.layout(rightStart + lp.leftMargin, cy, viewWidth - lp.rightMargin, cy + h);


        // Finally, the middle. Center it in the content area, but keep it between the left and right pieces.
        View center = getChildAt(1);
        lp = (LinearLayout.LayoutParams) center.getLayoutParams();
        w = center.getMeasuredWidth();
        h = center.getMeasuredHeight();

        cy = topPadding;
        if (lp.gravity != -1) {
            switch (lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.CENTER_VERTICAL:
                    cy += (viewHeight - topPadding + lp.topMargin + lp.bottomMargin - h) / 2;
                    break;
                case Gravity.TOP:
                    cy += lp.topMargin;
                    break;
                case Gravity.BOTTOM:
                    cy = viewHeight - h - lp.bottomMargin;
                    break;
                default:
                    cy += lp.topMargin;
                    break;
            }
        }

        int centerWidth = lp.leftMargin + w + lp.rightMargin;
        int available = viewWidth - leftPadding;
        int cx;
        int cr;

        // The middle is centered in the whole content width, then pushed away from the wider side.
        // With width 400, no padding, left 100, right 60 and middle 80: cx = max(100, 160) = 160
        // and cr = 240. With a 200-wide left piece, cx = 200 and cr = 280.
        if (leftWidth > rightWidth) {
            // The left piece is wider: center from the left, without overlapping the left piece.
            cx = Math.max(leftEnd, (available - centerWidth) / 2 + leftPadding);
            // cr is capped at rightStart, so a middle piece too wide to fit is narrowed rather
            // than overlapping the right piece.
            cr = Math.min(centerWidth + cx, rightStart);
        } else {
            // Otherwise center from the right, without overlapping the right piece.
            cr = Math.min(rightStart, viewWidth - (available - centerWidth) / 2);
            cx = Math.max(cr - centerWidth, leftEnd);
        }

        center.layout(cx + lp.leftMargin, cy, cr - lp.rightMargin, cy + h);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Must have 3 children.
        if (getChildCount() != 3) {
            throw new IllegalStateException(ThreePieceLayout.class.getName() + " must have 3 children!");
        }

        // We are doing the measuring first so in our laying out we only take minimal space on each side of the
        // container, allocating only as much space as we need for each piece.
        int width = 0;
        int height = 0;

        // First measure the left.
        View left = getChildAt(0);
        if (left.getVisibility() != GONE) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) left.getLayoutParams();
            // Order matters here. Each child is measured with the width already used, so the right
            // piece gets what the left leaves and the middle gets what remains after both.
            measureChildWithMargins(left, widthMeasureSpec, width, heightMeasureSpec, 0);
            width += left.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // Height is that of the tallest visible child; vertical margins are not added.
            height = Math.max(height, left.getMeasuredHeight());
        }

        // Now right, like left.
        View right = getChildAt(2);
        if (right.getVisibility() != GONE) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) right.getLayoutParams();
            measureChildWithMargins(right, widthMeasureSpec, width, heightMeasureSpec, 0);
            width += right.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = Math.max(height, right.getMeasuredHeight());
        }

        // Now center.
        View center = getChildAt(1);
        if (center.getVisibility() != GONE) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) center.getLayoutParams();
            measureChildWithMargins(center, widthMeasureSpec, width, heightMeasureSpec, 0);
            width += center.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = Math.max(height, center.getMeasuredHeight());
        }

        // Finally, add ourselves padding and set the dimensions.
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the sum within the parent's constraints, shrinking it under AT_MOST or
        // replacing it under EXACTLY.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}

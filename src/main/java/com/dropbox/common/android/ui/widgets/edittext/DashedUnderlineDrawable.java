/*
 * Draws a row of filled dash rectangles along the top or bottom edge of its bounds, inset by the
 * given paddings, in a border color read from resources. Dash width, gap and height come from
 * dimension resources and are fixed at construction. EditTextStateDelegate uses it, with BOTTOM,
 * as the disabled-state background.
 */
package com.dropbox.common.android.ui.widgets.edittext;


import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * A drawable for drawing a dashed underline of {@link android.widget.EditText}
 */
public final class DashedUnderlineDrawable extends Drawable {
    private final Paint paint;
    private final float horizontalPadding;
    private final float verticalPadding;
    private final Edge side;
    private final float dashHeight;
    private final float dashWidth;
    private final float dashGap;

    /**
     * Which edge of the bounds the dashes are placed against.
     */
    enum Edge {
        TOP,
        BOTTOM
    }

    public DashedUnderlineDrawable(Context context, float horizontalPadding, float verticalPadding, @NonNull Edge side) {
        super();

        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.side = side;

        this.paint = new Paint();
        this.paint.setColor(context.getResources().getColor(com.dropbox.app.hellosign.R.color.color__standard__border));
        this.paint.setAntiAlias(true);

        this.dashWidth = context.getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_edit_text_underline_dash_width);
        this.dashGap = context.getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_edit_text_underline_dash_gap);
        this.dashHeight = context.getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_edit_text_underline_dash_height);
    }

    @Override
    public final int getOpacity() {
        // UNKNOWN gives the framework no opacity guarantee.
        return PixelFormat.UNKNOWN;
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        float startx = bounds.left + horizontalPadding;
        float endx = bounds.right - horizontalPadding;
        float y;

        //draw the standard dashed underline
        if (side == Edge.BOTTOM) {
            // With BOTTOM, each dash's lower edge sits verticalPadding above bounds.bottom. With
            // TOP, its upper edge sits verticalPadding below bounds.top. A null side reaches the
            // exception.
            y = bounds.bottom - verticalPadding - dashHeight;
        } else if (side == Edge.TOP) {
            y = bounds.top + verticalPadding;
        } else {
            throw new RuntimeException();
        }

        // Example: bounds 0 to 100 with padding 10 give endx 90. With width 8 and gap 5, dashes
        // start at 10, 23, 36, 49, 62, 75 and 88, and the last one is clipped to 2 px ending at
        // 90.
        while (startx < endx) {
            canvas.drawRect(startx, y, Math.min(startx + dashWidth, endx), y + dashHeight, paint);
            startx += dashWidth + dashGap;
        }
    }

    /**
     * Both methods ignore their arguments, so the paint keeps the color read in the constructor.
     */
    @Override
    public final void setColorFilter(@NonNull ColorFilter colorFilter) {
    }

    @Override
    public final void setAlpha(int alpha) {
    }
}

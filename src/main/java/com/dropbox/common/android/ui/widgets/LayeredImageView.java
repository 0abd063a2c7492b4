/*
 * Image view that can clip a bitmap to rounded corners, draw a border drawable over the image, and
 * force square or aspect-ratio sizes while measuring. Corner radius, border and scale type come
 * from XML attributes in the constructor; setBorderEnabled changes the border later and triggers a
 * redraw. onDraw computes the content rectangle, inset by padding and border thickness, into
 * viewBounds and uses it both as the clip area and as the border's bounds.
 */
package com.dropbox.common.android.ui.widgets;


import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;

public class LayeredImageView extends AppCompatImageView {
    private static final class Layer {
    }

    /**
     * In pixels; zero or less turns corner rounding off in onDraw.
     */
    private float cornerRadius;
    private boolean borderEnabled;
    private float borderThickness;
    private final Drawable borderDrawable;
    /**
     * 0 keeps the normal measurement, 1 makes a square from the measured width, 2 a square from
     * the measured height, and 3 fits the drawable's aspect ratio. Any other value makes onMeasure
     * throw.
     */
    private int viewScaleType;

    ArrayList layers;

    /**
     * SRC_IN keeps the image's pixels only where the rounded-rect mask was already drawn in the
     * layer.
     */
    private final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    /**
     * Both rectangles are reused on every draw instead of being allocated in onDraw.
     */
    private final Rect borderBounds = new Rect();
    private final RectF viewBounds = new RectF();

    public LayeredImageView(Context context) {
        this(context, null);
    }

    public LayeredImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayeredImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, com.dropbox.app.hellosign.R.styleable.LayeredImageView, 0, 0);

            try {
                viewScaleType = a.getInt(com.dropbox.app.hellosign.R.styleable.LayeredImageView_viewScaleType, 0);
                // getDimensionPixelSize returns whole pixels, which are stored as floats.
                cornerRadius = a.getDimensionPixelSize(com.dropbox.app.hellosign.R.styleable.LayeredImageView_cornerRadius, 0);
                borderEnabled = a.getBoolean(com.dropbox.app.hellosign.R.styleable.LayeredImageView_borderEnabled, false);
                borderThickness = a.getDimensionPixelSize(com.dropbox.app.hellosign.R.styleable.LayeredImageView_borderThickness, 0);
            } finally {
                a.recycle();
            }
        }

        // Loaded whether or not the border is enabled, so setBorderEnabled can turn it on later.
        // Without attrs, every other setting stays at zero or false.
        borderDrawable = ContextCompat.getDrawable(getContext(), com.dropbox.app.hellosign.R.drawable.grid_view_item_border);
        layers = new ArrayList();
    }

    public void processLayers() {
        Iterator iterator = layers.iterator();

        if (iterator.hasNext()) {
            // Layers are not supported; any layer ends in a NullPointerException
            Layer layer = (Layer) iterator.next();
            throw new NullPointerException();
        }

    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // Example: a width of 200, 10px side padding and a 2px border give left 12 and right 188.
        float left = getPaddingLeft() + borderThickness;
        float top = getPaddingTop() + borderThickness;
        float right = getMeasuredWidth() - getPaddingRight() - borderThickness;
        float bottom = getMeasuredHeight() - getPaddingBottom() - borderThickness;

        viewBounds.set(left, top, right, bottom);


        // Rounding needs the drawable's own Paint, so only a BitmapDrawable is clipped; any other
        // drawable is drawn unclipped.
        if (cornerRadius > 0 && getDrawable() instanceof BitmapDrawable) {
            BitmapDrawable imageDrawable = (BitmapDrawable) getDrawable();
            Paint paint = imageDrawable.getPaint();

            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);

            Xfermode savedMode = paint.getXfermode();
            // An offscreen layer makes SRC_IN composite against the mask alone, not against
            // whatever is already on the canvas.
            final int saved = canvas.saveLayer(viewBounds, null);
            // The mask is drawn in opaque black with the bitmap's paint before the transfer mode
            // is set, so it marks the area the image may cover.
            canvas.drawRoundRect(viewBounds, cornerRadius, cornerRadius, paint);
            paint.setXfermode(xfermode);

            super.onDraw(canvas);
            // The paint belongs to the drawable, so its previous mode is put back before later
            // draws.
            paint.setXfermode(savedMode);
            canvas.restoreToCount(saved);

        } else {
            super.onDraw(canvas);
        }

        // Processed after drawing the imageView
        if (borderEnabled) {
            // roundOut widens the float rectangle to the enclosing whole-pixel one; for example, a
            // left edge of 12.5 becomes 12.
            viewBounds.roundOut(borderBounds);
            borderDrawable.setBounds(borderBounds);
            borderDrawable.draw(canvas);
        }

        // Layers are not supported; any non-null layer ends in a NullPointerException
        for (Layer layer : (ArrayList<Layer>) layers) {
            if (layer != null) {
                throw new NullPointerException();
            }
        }

    }


    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Starts from ImageView's own measurement; the cases below may replace it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int paddingL = getPaddingLeft();
        int paddingR = getPaddingRight();
        int paddingT = getPaddingTop();
        int paddingB = getPaddingBottom();
        switch (viewScaleType) {
            case 0: {
                break;
            }
            // Example: a measured 300 by 120 becomes 300 by 300.
            case 1:
                // Make the view the width of this LayeredImageView, and with the same height.
                setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
                break;
            case 2:
                // Make the view the height of the LayeredImageView, with the same width.
                setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
                break;
            case 3:
                double averageImageAspectRatio;

                // Case 3 uses the sizes from the measure specs, not the superclass measurement.
                int newWidth = View.MeasureSpec.getSize(widthMeasureSpec);
                int newHeight = View.MeasureSpec.getSize(heightMeasureSpec);
                Drawable mainImageDrawable = getDrawable();

                if (mainImageDrawable != null) {
                    // Height over width. A 400 by 200 image gives 0.5; with a 300 width spec and
                    // 8px top and bottom padding, the height becomes ceil(150) - 16 = 134.
                    averageImageAspectRatio = ((double) mainImageDrawable.getIntrinsicHeight() / mainImageDrawable.getIntrinsicWidth());

                    if (mainImageDrawable.getIntrinsicWidth() > mainImageDrawable.getIntrinsicHeight()) {
                        // If the image width is larger, scale the width to fill this measured width, and modify the height to maintain the
                        // aspect ratio.

                        int desiredWidth = newWidth;
                        int desiredHeight = (int) Math.ceil(desiredWidth * averageImageAspectRatio) - paddingT - paddingB;

                        setMeasuredDimension(desiredWidth, desiredHeight);

                    } else if (mainImageDrawable.getIntrinsicWidth() < mainImageDrawable.getIntrinsicHeight()) {
                        // If the image height is larger, set the height to fill the heightMeasureSpec, and modify the width to
                        // maintain the aspect ratio. Square images keep the default measurement.
                        int desiredHeight = newHeight;
                        // A 200 by 400 image gives a ratio of 2; with a 500 height spec and 10px
                        // side padding, the width becomes ceil(250) - 20 = 230.
                        int desiredWidth = (int) Math.ceil(desiredHeight / averageImageAspectRatio) - paddingL - paddingR;

                        setMeasuredDimension(desiredWidth, desiredHeight);
                    }
                }
                break;
            default:
                throw new IllegalArgumentException("Invalid view scale type: " + viewScaleType);
        }
    }

    /**
     * Thickness is in pixels and also shrinks the area used for corner clipping; invalidate only
     * redraws, since measuring does not use the border.
     */
    public void setBorderEnabled(boolean borderEnabled, float borderThickness) {
        this.borderEnabled = borderEnabled;
        this.borderThickness = borderThickness;
        invalidate();
    }
}

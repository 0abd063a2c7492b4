/*
 * Holds the status icon of an item. It wraps either an existing ImageView or a callback, and
 * reports the image only while it is not GONE. It can also show a drawable given by resource id,
 * creating and adding its own padded ImageView to a parent the first time.
 */
package com.dropbox.common.android.ui.widgets.listitems;


import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

final class ControlImageHolder {
    /**
     * Private so instances come only from forImageView or forCallback, and each factory sets
     * exactly one of the two fields.
     */
    private ControlImageHolder() {
    }

    private ImageView controlView;
    private ControlImageCallback callback;

    public static ControlImageHolder forImageView(ImageView iv) {
        ControlImageHolder holder = new ControlImageHolder();
        holder.controlView = iv;
        return holder;
    }

    public static ControlImageHolder forCallback(ControlImageCallback cb) {
        ControlImageHolder holder = new ControlImageHolder();
        holder.callback = cb;
        return holder;

    }

    /**
     * Returns null when there is no view or when it is GONE. An INVISIBLE view still counts as
     * visible.
     */
    public final ImageView getVisibleImage() {
        return controlView != null && controlView.getVisibility() != View.GONE
            ? controlView
            : null;
    }

    final void setDrawable(ViewGroup parent, int resId) {
        Drawable drawable = ResourcesCompat.getDrawable(
            parent.getResources(),
            resId,
            parent.getContext().getTheme());
        // A resource that resolves to no drawable is rejected with IllegalArgumentException before
        // any view is created or changed.
        if (drawable == null) {
            throw new IllegalArgumentException("Unable to find the drawable related to resource id: " + resId);
        } else {
            // The view is created once and then reused. Size, padding and margins come from
            // dimension resources read at creation, and later calls only swap the drawable.
            if (controlView == null) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                Resources res = parent.getResources();
                int padding = res.getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_list_item_extra_right_icon_padding);
                imageView.setPadding(padding, padding, padding, padding);
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                        res.getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_list_item_extra_right_icon_width),
                        res.getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_list_item_extra_right_icon_height));
                int margin = res.getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.dbx_list_item_extra_right_icon_margin);
                layoutParams.setMargins(margin, margin, margin, margin);

                parent.addView(imageView, layoutParams);
                controlView = imageView;
            }

            controlView.setImageDrawable(drawable);
            controlView.setVisibility(View.VISIBLE);
            // The resource id goes into the view tag, recording which icon is currently shown.
            controlView.setTag(resId);
            // Animatable drawables are started at once, so an animated icon plays as soon as it is
            // set.
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            }
        }
    }

    interface ControlImageCallback {
    }
}

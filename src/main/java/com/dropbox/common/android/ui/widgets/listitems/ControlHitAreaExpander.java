/*
 * Runnable that enlarges a DbxGridItem's control image touch target. It widens the image's hit
 * rectangle to the item's width and grows it to a minimum height. It then installs the result as a
 * TouchDelegate on the given view.
 */
package com.dropbox.common.android.ui.widgets.listitems;


import android.content.res.Resources;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

final class ControlHitAreaExpander implements Runnable {

    final DbxGridItem gridItem;
    final View view;

    ControlHitAreaExpander(DbxGridItem gridItem, View view) {
        this.gridItem = gridItem;
        this.view = view;
    }

    public final void run() {
        final Rect imageRect = new Rect();
        DbxGridItem.getControlImage(gridItem).getHitRect(imageRect);

        Resources res = gridItem.getResources();
        int minVSize = res.getDimensionPixelSize(
                com.dropbox.app.hellosign.R.dimen.grid_view_info_pane_hit_box_size);
        // Worked example: item width 300 and image width 48 give hPad 126, so the rect spans all
        // 300 px. Before layout the width is 0, hPad is negative and the width is kept.
        int hPad = (gridItem.getWidth() - imageRect.width()) / 2;
        // Worked example: a 48 px tall image with a 96 px minimum gives vPad 24, so the rect
        // becomes 96 tall. An image already taller than the minimum keeps its height.
        int vPad = (minVSize - imageRect.height()) / 2;


        if (hPad > 0) {
            imageRect.left -= hPad;
            imageRect.right += hPad;
        }

        if (vPad > 0) {
            imageRect.top -= vPad;
            imageRect.bottom += vPad;
        }

        TouchDelegate touchDelegate =
                new TouchDelegate(imageRect, DbxGridItem.getControlImage(gridItem));
        view.setTouchDelegate(touchDelegate);
    }
}

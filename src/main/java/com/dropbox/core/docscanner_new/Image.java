package com.dropbox.core.docscanner_new;

import android.graphics.Bitmap;

import java.io.Closeable;

/**
 * An image handed to the native scanner library: the ARGB pixels of a bitmap.
 */
public final class Image implements Closeable {
    private NewShimImage shimImage;

    public Image(Bitmap bitmap) {
        bitmap.getClass();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        this.shimImage = new NewShimImage(width, height, pixels);
    }

    public Image(NewShimImage shimImage) {
        shimImage.getClass();
        this.shimImage = shimImage;
    }

    public final NewShimImage toShimImage() {
        checkNotClosed();
        return shimImage;
    }

    public final int getWidth() {
        return toShimImage().getWidth();
    }

    public final int getHeight() {
        return toShimImage().getHeight();
    }

    public final Bitmap toBitmap() {
        NewShimImage image = toShimImage();
        return Bitmap.createBitmap(image.getPixels(), image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
    }

    @Override
    public final void close() {
        shimImage = null;
    }

    private void checkNotClosed() {
        if (shimImage == null) {
            throw new IllegalStateException("Image is closed.");
        }
    }
}

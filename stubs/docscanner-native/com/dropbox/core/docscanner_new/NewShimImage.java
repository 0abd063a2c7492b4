// Stand-in for the native scanner library's image (a device library that can't be had):
// a plain ARGB pixel map.
package com.dropbox.core.docscanner_new;

public final class NewShimImage {
    private final int width;
    private final int height;
    private final int[] pixels;

    public NewShimImage(int width, int height, int[] pixels) {
        if (pixels.length != width * height) {
            throw new IllegalArgumentException("pixel count " + pixels.length + " != " + width + "x" + height);
        }
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The ARGB pixels, row by row. */
    public int[] getPixels() {
        return pixels;
    }
}

// Stand-in for the native scanner library's page enhancer (a device library that can't be had):
// the filters are plain pixel maps. Black and white maps each pixel's luminance through a
// contrast curve to grey; colour ("whiteboard") applies the same curve to each channel, which
// whitens the paper and deepens the ink.
package com.dropbox.core.docscanner_new;

public final class NewShimDocumentEnhancer {
    private final NewShimImage source;
    private float contrast = 0.5f;
    private boolean color;
    private boolean closed;

    private NewShimDocumentEnhancer(NewShimImage source) {
        this.source = source;
    }

    public static NewShimDocumentEnhancer create(NewShimImage image) {
        return new NewShimDocumentEnhancer(image);
    }

    public void updateContrastSetting(float contrast) {
        this.contrast = Math.max(0f, Math.min(1f, contrast));
    }

    public void updateColorSetting(boolean color) {
        this.color = color;
    }

    /** Nothing to prepare: each pixel is mapped on its own. */
    public void precompute() {
        checkOpen();
    }

    public NewShimImage enhance() {
        checkOpen();
        int[] in = source.getPixels();
        int[] out = new int[in.length];
        // Contrast 0 keeps the values, 1 stretches them four times around mid-grey, with a lift
        // toward white for paper.
        float gain = 1f + 3f * contrast;
        for (int i = 0; i < in.length; i++) {
            int p = in[i];
            int a = p >>> 24;
            int r = (p >> 16) & 0xff;
            int g = (p >> 8) & 0xff;
            int b = p & 0xff;
            if (color) {
                r = curve(r, gain);
                g = curve(g, gain);
                b = curve(b, gain);
            } else {
                int y = curve((r * 299 + g * 587 + b * 114) / 1000, gain);
                r = y;
                g = y;
                b = y;
            }
            out[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
        return new NewShimImage(source.getWidth(), source.getHeight(), out);
    }

    public void close() {
        closed = true;
    }

    private static int curve(int value, float gain) {
        int v = Math.round((value - 128) * gain + 128 + 16 * (gain - 1));
        return Math.max(0, Math.min(255, v));
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("enhancer closed");
        }
    }
}

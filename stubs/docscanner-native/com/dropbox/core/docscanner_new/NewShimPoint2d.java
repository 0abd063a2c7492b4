// Stand-in for the native scanner library's 2-D point (a device library that can't be had).
package com.dropbox.core.docscanner_new;

public final class NewShimPoint2d {
    private final double x;
    private final double y;

    public NewShimPoint2d(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}

// Stand-in for the native scanner library's page outline (a device library that can't be had):
// four corners, clockwise from the top left.
package com.dropbox.core.docscanner_new;

import java.util.ArrayList;

public final class NewShimRectifiedFrame {
    private final ArrayList<NewShimPoint2d> corners;

    public NewShimRectifiedFrame(ArrayList<NewShimPoint2d> corners) {
        this.corners = corners;
    }

    public ArrayList<NewShimPoint2d> getCorners() {
        return corners;
    }
}

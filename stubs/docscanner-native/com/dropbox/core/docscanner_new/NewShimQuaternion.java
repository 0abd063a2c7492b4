// Stand-in for the native scanner library's orientation quaternion (a device library that can't be had).
package com.dropbox.core.docscanner_new;

public final class NewShimQuaternion {
    final double x;
    final double y;
    final double z;
    final double w;

    public NewShimQuaternion(float x, float y, float z, double w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }
}

/*
 * Holds an immutable four-corner shape of DoublePoints that can be sent through Android Parcels,
 * mapped through a graphics Matrix, edited one corner at a time, tested for convexity and
 * converted to and from NewShimRectifiedFrame. Each change builds a new instance instead of
 * altering the corner list. Every constructor ends up with exactly four corners, so the other
 * methods can rely on that count and on the corner order.
 */
package com.dropbox.core.docscanner_new;

import com.google.common.base.Preconditions;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;


import com.google.common.collect.ImmutableList;

import app.ui.resources.NullSafeEquals;
import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class Quadrilateral implements Parcelable {

    /**
     * Corner order matters: isConvex walks consecutive corners around the shape, and getCorner and
     * withCorner index into this list.
     */
    private final ImmutableList<com.dropbox.core.docscanner_new.DoublePoint> corners;

    public static final android.os.Parcelable.Creator<Quadrilateral> CREATOR = new android.os.Parcelable.Creator() {

        @Override
        public final Object createFromParcel(android.os.Parcel parcel) {
            // The getClass() call throws NullPointerException on a null parcel before anything is
            // read.
            parcel.getClass();
            // Reads back the list written by writeToParcel; the list constructor rejects it unless
            // it holds four points.
            return new Quadrilateral(parcel.createTypedArrayList(com.dropbox.core.docscanner_new.DoublePoint.CREATOR));
        }

        @Override
        public final Object[] newArray(int size) {
            return new com.dropbox.core.docscanner_new.Quadrilateral[size];
        }
    };

    /**
     * The unit square, with corners in order (0,0), (1,0), (1,1), (0,1).
     */
    public Quadrilateral() {
        this.corners = ImmutableList.of(
                new DoublePoint(0.0, 0.0),
                new DoublePoint(1.0, 0.0),
                new DoublePoint(1.0, 1.0),
                new DoublePoint(0.0, 1.0)
        );
    }

    public Quadrilateral(java.util.List<DoublePoint> list) {
        list.getClass();
        Preconditions.checkArgument(list.size() == 4);
        // Guava's copyOf throws NullPointerException if any element is null.
        this.corners = ImmutableList.copyOf(list);
    }

    public Quadrilateral(NewShimRectifiedFrame shimFrame) {
        shimFrame.getClass();
        Preconditions.checkArgument(shimFrame.getCorners().size() == 4);
        this.corners = ImmutableList.of(
                new DoublePoint(shimFrame.getCorners().get(0)),
                new DoublePoint(shimFrame.getCorners().get(1)),
                new DoublePoint(shimFrame.getCorners().get(2)),
                new DoublePoint(shimFrame.getCorners().get(3))
        );
    }

    public final com.dropbox.core.docscanner_new.Quadrilateral transform(Matrix matrix) {
        matrix.getClass();
        // Corners are packed as interleaved x,y floats, the layout Matrix.mapPoints expects, so
        // four corners give an 8-element array; values lose double precision here.
        float[] fArr = new float[corners.size() * 2];
        int i = 0;
        for (int i2 = 0; i2 < corners.size(); i2++) {
            int i3 = i2 * 2;
            fArr[i3] = (float) corners.get(i2).getX();
            fArr[i3 + 1] = (float) corners.get(i2).getY();
        }
        // mapPoints overwrites the array in place with the mapped coordinates.
        matrix.mapPoints(fArr);
        ImmutableList.Builder<DoublePoint> aVar = new ImmutableList.Builder<>();
        // Reuses i, which is still 0, to unpack the mapped pairs in the same corner order.
        while (i < corners.size()) {
            int i4 = i * 2;
            float f = fArr[i4];
            float f2 = fArr[i4 + 1];
            aVar.add(new DoublePoint(f, f2));
            i++;
        }
        return new com.dropbox.core.docscanner_new.Quadrilateral(aVar.build());
    }

    public final com.dropbox.core.docscanner_new.Quadrilateral withCorner(int i, com.dropbox.core.docscanner_new.DoublePoint doublePoint) {
        // An index outside 0 to 3 throws IllegalArgumentException.
        Preconditions.checkArgument(i >= 0 && i < corners.size());
        ImmutableList.Builder<DoublePoint> aVar = new ImmutableList.Builder<>();
        for (int i2 = 0; i2 < corners.size(); i2++) {
            if (i2 == i) {
                aVar.add(doublePoint);
            } else {
                aVar.add( corners.get(i2));
            }
        }
        return new com.dropbox.core.docscanner_new.Quadrilateral(aVar.build());
    }

    public final com.dropbox.core.docscanner_new.DoublePoint getCorner(int i) {
        Preconditions.checkArgument(i >= 0 && i < corners.size());
        return corners.get(i);
    }

    public final ImmutableList<DoublePoint> getCorners() {
        return corners;
    }

    public final boolean isConvex() {
        boolean firstPositive = false;
        for (int i = 0; i < corners.size(); i++) {
            com.dropbox.core.docscanner_new.DoublePoint point1 = corners.get(i);
            int c = i + 1;
            com.dropbox.core.docscanner_new.DoublePoint point2 = corners.get(c % corners.size());
            com.dropbox.core.docscanner_new.DoublePoint point3 = corners.get((i + 2) % corners.size());
            double dX1 = point2.getX() - point1.getX();
            double dY1 = point2.getY() - point1.getY();
            double dX2 = point3.getX() - point2.getX();
            double dX3 = point3.getY() - point2.getY();
            // This is the z part of the cross product of edge p1→p2 and edge p2→p3; dX3 holds the
            // second edge's y change. For the unit square at i=0: dX1=1, dY1=0, dX2=0, dX3=1,
            // giving 1*1 − 0*0 = 1.
            double crossProduct = (dX3 * dX1) - (dY1 * dX2);
            // A zero turn means three corners lie on one line or two corners coincide, and that
            // counts as not convex.
            if (crossProduct == 0.0) {
                return false;
            }
            // The first turn sets the winding direction, so corners in either clockwise or
            // counterclockwise order pass as long as every turn matches it.
            if (i == 0) {
                firstPositive = crossProduct > 0.0;
            } else if ((crossProduct > 0.0) != firstPositive) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object object) {
        // Compares exact classes, so a subclass or other type is never equal.
        if (object == null || object.getClass() != Quadrilateral.class) {
            return false;
        }
        return NullSafeEquals.equal( corners, ((Quadrilateral) object).corners);
    }

    @Override
    public final int hashCode() {
        Object[] objArr = new Object[1];
        objArr[0] = corners;
        // Equals 31 plus the list's own hash code, which is consistent with equals comparing the
        // lists.
        return Arrays.hashCode(objArr);
    }

    @Override
    public final String toString() {
        StringBuilder sB = new StringBuilder("[");
        // The list always has four elements, so the Joiner branch is the one taken, giving text
        // like "[p0; p1; p2; p3]".
        List list = corners;
        String s;
        if (list == null) {
            s = null;
        } else if (!list.isEmpty()) {
            if (list.size() != 1) {
                s = Joiner.on("; ").useForNull("null").join(list);
            } else if (list.get(0) != null) {
                s = String.valueOf(list.get(0));
            } else {
                s = "";
            }
        } else {
            s = "";
        }
        return sB.append(s).append("]").toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(android.os.Parcel parcel, int flags) {
        parcel.getClass();
        // Writes the corners in the order CREATOR reads them back.
        parcel.writeTypedList(corners);
    }

    public final com.dropbox.core.docscanner_new.NewShimRectifiedFrame toFrame() {
        ArrayList<NewShimPoint2d> list = new ArrayList<>();
        // Each corner is converted in order, so the frame's corners keep the same indices as this
        // shape's corners.
        Iterator  it = corners.listIterator(0);
        while (it.hasNext()) {
            list.add(((com.dropbox.core.docscanner_new.DoublePoint) it.next()).toShimPoint2d());
        }
        return new com.dropbox.core.docscanner_new.NewShimRectifiedFrame(list);
    }
}

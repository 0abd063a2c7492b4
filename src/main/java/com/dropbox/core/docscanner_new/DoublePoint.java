/*
 * Immutable 2D point of doubles. It converts to and from the shim's point type, moves through an
 * Android Matrix, and travels in a Parcel as x then y. Operations return points rather than
 * changing this one.
 */
package com.dropbox.core.docscanner_new;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import app.ui.resources.NullSafeEquals;

import java.util.Arrays;
import java.util.Locale;

public final class DoublePoint implements Parcelable {
  public static final Creator<DoublePoint> CREATOR =
      new Creator<DoublePoint>() {
        @Override
        public final DoublePoint createFromParcel(Parcel parcel) {
          parcel.getClass();
          // The read order must match writeToParcel: x first, then y.
          double x = parcel.readDouble();
          double y = parcel.readDouble();
          return new DoublePoint( x, y);
        }

        @Override
        public final DoublePoint[] newArray(int size) {
          return new DoublePoint[size];
        }
      };
  private final double x;
  private final double y;

  public DoublePoint(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public DoublePoint(NewShimPoint2d point2d) {
    point2d.getClass();
    this.x = point2d.getX();
    this.y = point2d.getY();
  }

  public DoublePoint() {
    this.x = 0.0;
    this.y = 0.0;
  }

  /**
   * Throws NullPointerException when other is null.
   */
  public final DoublePoint plus(DoublePoint other) {
    return new DoublePoint(this.x + other.x, this.y + other.y);
  }

  /**
   * Bounds may be given in either order because each axis is sorted first, and this is returned
   * when nothing moves. Example: (5, -2) with min (10, 0) and max (0, 10) gives an x range of 0 to
   * 10 and a y range of 0 to 10, so the result is (5, 0).
   */
  public final DoublePoint clamp(DoublePoint min, DoublePoint max) {
    double minX = Math.min(min.x, max.x);
    double maxX = Math.max(min.x, max.x);
    double minY = Math.min(min.y, max.y);
    double maxY = Math.max(min.y, max.y);
    double clampedX = Math.min(maxX, Math.max(minX, this.x));
    double clampedY = Math.min(maxY, Math.max(minY, this.y));
    DoublePoint result;
    if (clampedX == this.x && clampedY == this.y) {
      result = this;
    } else {
      result = new DoublePoint( clampedX, clampedY);
    }

    return result;
  }

  public final double getX() {
    return this.x;
  }

  public final double getY() {
    return this.y;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  public final NewShimPoint2d toShimPoint2d() {
    return new NewShimPoint2d( this.x, this.y);
  }

  @Override
  public final boolean equals(Object o) {
    if (null == o) {
      return false;
    } else if (DoublePoint.class != o.getClass()) {
      return false;
    } else {
      DoublePoint other = (DoublePoint) o;
      
      if (!NullSafeEquals.equal(this.x, other.x)) {
        return false;
      } else if (!NullSafeEquals.equal(this.y, other.y)) {
        return false;
      } else {
        return true;
      }
    }
  }

  public final DoublePoint mapPoints(Matrix transform) {
    // Coordinates are narrowed to float for the Android Matrix API, so results carry float
    // precision. mapPoints also applies the matrix's translation.
    float[] coords = new float[]{(float) this.x, (float) this.y};
    transform.mapPoints(coords);
    int index = 0;
    double mappedX = coords[index++];
    double mappedY = coords[index];
    return new DoublePoint( mappedX, mappedY);
  }

  public final DoublePoint mapVectors(Matrix transform) {
    float[] coords = new float[]{(float) this.x, (float) this.y};
    // Unlike mapPoints, mapVectors ignores the translation part, so it suits offsets between
    // points rather than positions.
    transform.mapVectors(coords);
    int index = 0;
    double mappedX = coords[index++];
    double mappedY = coords[index];
    return new DoublePoint( mappedX, mappedY);
  }

  @Override
  public final int hashCode() {
    // Hashes the boxed x and y values, matching the field-by-field comparison in equals.
    return Arrays.hashCode(new Object[]{this.x, this.y});
  }

  @Override
  public final String toString() {
    Object xValue = this.x;
    Object yValue = this.y;
    Object[] args = new Object[]{xValue, yValue};
    // Locale.US fixes the decimal point; for example, (1.23456, 2) prints as (1.235, 2.000).
    String text = String.format(Locale.US, "(%.3f, %.3f)", args);
    return text;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.getClass();
    dest.writeDouble(this.x);
    dest.writeDouble(this.y);
  }
}

/*
 * Immutable description of how an image must be turned for display: a rotation in degrees plus
 * horizontal and vertical mirror flags. The builder fills these from an EXIF orientation tag or
 * from explicit settings, and setRotation keeps rotation a multiple of 90 between 0 and 270.
 * toMatrix turns the result into an Android Matrix over unit coordinates. Values travel in a
 * Parcel as three ints in field order.
 */
package com.dropbox.core.docscanner_new;

import com.google.common.base.Preconditions;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import app.ui.resources.NullSafeEquals;

import java.util.Arrays;

public final class ImageOrientation implements Parcelable {
  public static final Creator<ImageOrientation> CREATOR =
      new Creator<ImageOrientation>() {
        @Override
        public final ImageOrientation createFromParcel(Parcel parcel) {
          parcel.getClass();
          ImageOrientationBuilder builder = new ImageOrientationBuilder();
          builder.mirrorHorizontal = parcel.readInt() != 0;
          builder.mirrorVertical = parcel.readInt() != 0;
          // Values read here bypass setRotation, so rotation is neither checked nor normalized.
          // The read order must match writeToParcel.
          builder.rotation = parcel.readInt();
          return new ImageOrientation(builder);
        }

        @Override
        public final ImageOrientation[] newArray(int size) {
          return new ImageOrientation[size];
        }
      };
  private final boolean mirrorHorizontal;
  private final boolean mirrorVertical;
  private final int rotation;

  protected ImageOrientation(ImageOrientationBaseBuilder<?, ?> builder) {
    builder.getClass();
    // Every builder field is boxed and must be non-null; the initializer defaults make a new
    // builder valid as it is.
    Boolean builderMirrorHorizontal = builder.mirrorHorizontal;
    builderMirrorHorizontal.getClass();
    this.mirrorHorizontal = builderMirrorHorizontal.booleanValue();
    Boolean builderMirrorVertical = builder.mirrorVertical;
    builderMirrorVertical.getClass();
    this.mirrorVertical = builderMirrorVertical.booleanValue();
    Integer builderRotation = builder.rotation;
    builderRotation.getClass();
    this.rotation = builderRotation.intValue();
  }

  /**
   * Subtracts 90 and lets setRotation wrap the result: rotation 0 becomes -90, which normalizes to
   * 270. A rotation that is not a multiple of 90, as a parcel can leave, makes setRotation throw.
   */
  public static ImageOrientation rotateLeft(ImageOrientation orientation) {
    orientation.getClass();
    ImageOrientationBuilder builder = orientation.toBuilder();
    int currentRotation = builder.rotation;
    builder.setRotation(currentRotation - 90);
    return new ImageOrientation(builder);
  }

  public final ImageOrientationBuilder toBuilder() {
    ImageOrientationBuilder builder = new ImageOrientationBuilder();
    builder.mirrorHorizontal = this.isHorizontallyMirrored();
    builder.mirrorVertical = this.isVerticallyMirrored();
    builder.rotation = this.getRotation();
    return builder;
  }

  /**
   * Maps the unit square onto itself: translate so the center is at the origin, mirror, rotate,
   * then translate back, so mirroring happens before rotation. Example with a horizontal mirror
   * and rotation 0: (0.2, 0.3) goes to (-0.3, -0.2), then to (0.3, -0.2), then to (0.8, 0.3).
   */
  public final Matrix toMatrix() {
    Matrix matrix = new Matrix();
    matrix.setTranslate(-0.5F, -0.5F);
    float scale = (float) 1;
    float scaleX = this.mirrorHorizontal ? -1.0F : scale;
    scale = this.mirrorVertical ? -1.0F : scale;
    matrix.postScale(scaleX, scale);
    matrix.postRotate((float) this.rotation);
    matrix.postTranslate(0.5F, 0.5F);
    return matrix;
  }

  public final boolean isHorizontallyMirrored() {
    return this.mirrorHorizontal;
  }

  public final boolean isVerticallyMirrored() {
    return this.mirrorVertical;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  public final int getRotation() {
    return this.rotation;
  }

  @Override
  public final boolean equals(Object o) {
    if (null == o) {
      return false;
    } else if (ImageOrientation.class != o.getClass()) {
      return false;
    } else {
      ImageOrientation other = (ImageOrientation) o;
      if (NullSafeEquals.equal(this.mirrorHorizontal, other.mirrorHorizontal) && NullSafeEquals.equal(this.mirrorVertical, other.mirrorVertical) && NullSafeEquals.equal(Integer.valueOf(this.rotation), Integer.valueOf(other.rotation))) {
        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * True for 90 and 270, where width and height trade places. Java's remainder keeps this true for
   * an unnormalized -90 as well.
   */
  public final boolean isSwapped() {
    return this.rotation % 180 != 0;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]{this.mirrorHorizontal, this.mirrorVertical, this.rotation});
  }

  @Override
  public final String toString() {
    // Mirror flags print as Mirror or Normal rather than true or false.
    Object horizontal = this.mirrorHorizontal ? "Mirror" : "Normal";
    Object vertical = this.mirrorVertical ? "Mirror" : "Normal";
    Object[] args = new Object[]{this.rotation, horizontal, vertical};
    String text = String.format("[Rotation=%s, Horizontal=%s, Vertical=%s]", args);
    return text;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.getClass();
    ImageOrientationBuilder builder = this.toBuilder();
    dest.writeInt(builder.mirrorHorizontal ? 1 : 0);
    dest.writeInt(builder.mirrorVertical ? 1 : 0);
    dest.writeInt(builder.rotation);
  }

  public static final class ImageOrientationBuilder extends
      ImageOrientationBaseBuilder<ImageOrientation, ImageOrientationBuilder> {
    public final ImageOrientation build() {
      return new ImageOrientation(this);
    }

    public final ImageOrientationBuilder setFromExif(androidx.exifinterface.media.ExifInterface exifInterface) {
      // A missing tag reads as 1, the normal orientation, which the default branch handles along
      // with any value outside 2 to 8.
      int exifOrientation = exifInterface.getAttributeInt("Orientation", 1);

      switch (exifOrientation) {
        case 2:
          this.rotation = 0;
          this.mirrorHorizontal = true;
          this.mirrorVertical = false;
          break;
        case 3:
          this.rotation = 180;
          this.mirrorHorizontal = false;
          this.mirrorVertical = false;
          break;
        case 4:
          this.rotation = 0;
          this.mirrorHorizontal = false;
          this.mirrorVertical = true;
          break;
        // Cases 5 and 7 pair a horizontal mirror with a quarter turn; toMatrix applies the mirror
        // first and the rotation after it.
        case 5:
          this.rotation = 270;
          this.mirrorHorizontal = true;
          this.mirrorVertical = false;
          break;
        case 6:
          this.rotation = 90;
          this.mirrorHorizontal = false;
          this.mirrorVertical = false;
          break;
        case 7:
          this.rotation = 90;
          this.mirrorHorizontal = true;
          this.mirrorVertical = false;
          break;
        case 8:
          this.rotation = 270;
          this.mirrorHorizontal = false;
          this.mirrorVertical = false;
          break;
        default:
          this.rotation = 0;
          this.mirrorHorizontal = false;
          this.mirrorVertical = false;
          break;
      }

      return this;
    }

    public final ImageOrientationBuilder setRotation(int degrees) {
      // Only multiples of 90 are accepted, else IllegalArgumentException. The double remainder
      // maps negatives into range, so -90 becomes 270 and 450 becomes 90.
      Preconditions.checkArgument(degrees % 90 == 0);
      degrees = (degrees % 360 + 360) % 360;
      Integer normalized = degrees;
      this.rotation = normalized;
      return this;
    }
  }

  protected abstract static class ImageOrientationBaseBuilder<T extends ImageOrientation, B extends ImageOrientationBaseBuilder<T, B>> {
    protected Boolean mirrorHorizontal;
    protected Boolean mirrorVertical;
    protected Integer rotation;

    {
      // Defaults to no mirroring and rotation 0, so a fresh builder builds the identity
      // orientation.
      Boolean notMirrored = false;
      this.mirrorHorizontal = notMirrored;
      this.mirrorVertical = notMirrored;
      this.rotation = 0;
    }
  }
}

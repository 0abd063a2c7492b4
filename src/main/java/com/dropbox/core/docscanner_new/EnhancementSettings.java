/*
 * Immutable pair of a contrast value and a FilterType, built through a builder that defaults to
 * contrast 0.5 with ORIGINAL. It is passed between Android components as a Parcel holding the
 * float and then the filter's ordinal. toBuilder and build let callers change one field and
 * produce a new value, as DocumentEnhancer does when it records applied settings.
 */
package com.dropbox.core.docscanner_new;

import com.google.common.base.Preconditions;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.resources.NullSafeEquals;

import java.util.Arrays;

public final class EnhancementSettings implements Parcelable {
  public static final Creator<EnhancementSettings> CREATOR =
      new Creator<EnhancementSettings>() {
        @Override
        public final EnhancementSettings createFromParcel(Parcel parcel) {
          parcel.getClass();
          EnhancementSettingsBuilder builder = new EnhancementSettingsBuilder();
          builder.contrast = parcel.readFloat();
          // Decoding by ordinal ties parcels to the order of the FilterType constants, and an
          // out-of-range int throws ArrayIndexOutOfBoundsException. Contrast read here is assigned
          // directly, so the 0 to 1 check in setContrast does not apply.
          builder.filterType = FilterType.values()[parcel.readInt()];
          return new EnhancementSettings(builder);
        }

        @Override
        public final EnhancementSettings[] newArray(int size) {
          return new EnhancementSettings[size];
        }
      };
  private final float contrast;
  private final FilterType filterType;

  protected EnhancementSettings(EnhancementSettingsBaseBuilder<?, ?> builder) {
    builder.getClass();
    // The builder boxes its fields, so a field that was assigned null directly fails here with
    // NullPointerException.
    Float builderContrast = builder.contrast;
    builderContrast.getClass();
    this.contrast = builderContrast.floatValue();
    FilterType builderFilterType = builder.filterType;
    builderFilterType.getClass();
    this.filterType = builderFilterType;
  }

  public final EnhancementSettingsBuilder toBuilder() {
    EnhancementSettingsBuilder builder = new EnhancementSettingsBuilder();
    builder.contrast = this.getContrast();
    builder.filterType = this.getFilterType();
    return builder;
  }

  public final float getContrast() {
    return this.contrast;
  }

  public final FilterType getFilterType() {
    return this.filterType;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object o) {
    if (null == o) {
      return false;
    } else if (EnhancementSettings.class != o.getClass()) {
      return false;
    } else {
      EnhancementSettings other = (EnhancementSettings) o;
      // Compares the boxed contrast and filter type values; hashCode hashes the same two values,
      // so equal settings hash alike.
      if (NullSafeEquals.equal(this.contrast, other.contrast) && NullSafeEquals.equal(this.filterType, other.filterType)) {
        return true;
      } else {
        return false;
      }
    }
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]{this.contrast, this.filterType});
  }

  @Override
  public final String toString() {
    String text = String.format("[Color=%s, FilterType=%s]", this.contrast, this.filterType);
    return text;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.getClass();
    EnhancementSettingsBuilder builder = this.toBuilder();
    dest.writeFloat(builder.contrast);
    dest.writeInt(builder.filterType.ordinal());
  }

  public static final class EnhancementSettingsBuilder extends
      EnhancementSettingsBaseBuilder<EnhancementSettings, EnhancementSettingsBuilder> {
    public final EnhancementSettings build() {
      return new EnhancementSettings(this);
    }

    public final EnhancementSettingsBuilder setContrast(float contrast) {
      // The range is 0 to 1 inclusive. NaN fails both comparisons, so it also throws
      // IllegalArgumentException.
      Preconditions.checkArgument(contrast >= 0.0F && contrast <= 1.0F);
      Float boxedContrast = contrast;
      this.contrast = boxedContrast;
      return this;
    }

    public final EnhancementSettingsBuilder setFilterType(FilterType filterType) {
      filterType.getClass();
      this.filterType = filterType;
      return this;
    }
  }

  protected abstract static class EnhancementSettingsBaseBuilder<T extends EnhancementSettings, B extends EnhancementSettingsBaseBuilder<T, B>> {
    /**
     * These defaults give a new builder a complete value: contrast 0.5 with ORIGINAL, which
     * DocumentEnhancer.enhance rejects until another filter is chosen.
     */
    protected Float contrast = 0.5F;
    protected FilterType filterType = FilterType.ORIGINAL;
  }
}

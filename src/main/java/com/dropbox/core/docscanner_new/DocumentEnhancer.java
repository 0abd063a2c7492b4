/*
 * Wraps a native shim enhancer built from an image and keeps an immutable EnhancementSettings copy
 * in step with what has been pushed to the shim. The constructor pushes the builder's settings
 * with force set, and applySettings later pushes only the fields that differ. enhance and
 * precompute forward to the shim only while the object is open. Shim failures surface as
 * ScannerException, except in close, where they are only logged.
 */
package com.dropbox.core.docscanner_new;

import com.google.common.base.Preconditions;

import app.logging.Logger2;
import app.resource.CloseOnceWrapper;
import app.system.LeakTrackedResource;
import com.dropbox.base.error.ShimException;
import exceptions.ScannerException;
import strings.StringUtils;
import text.LogTags;

public final class DocumentEnhancer extends LeakTrackedResource {

  private static final String TAG3 = LogTags.forClass(DocumentEnhancer.class);
  private EnhancementSettings settings;
  private final NewShimDocumentEnhancer enhancer;

  /**
   * Needs both image and settings set on the builder, else it throws NullPointerException. release
   * is reached only when every step before it succeeds, and the finally block closes the wrapper
   * either way.
   */
  public DocumentEnhancer(DocumentEnhancerBaseBuilder<?, ?> builder) {
    builder.getClass();
    CloseOnceWrapper closer = new CloseOnceWrapper(this);

    try {
      EnhancementSettings initialSettings = builder.settings;
      initialSettings.getClass();
      this.settings = initialSettings;
      Image image = builder.image;
      image.getClass();
      this.enhancer = NewShimDocumentEnhancer.create(image.toShimImage());
      // force is required here: settings already holds these values, so the change checks would
      // otherwise skip the shim and leave it unconfigured.
      this.applyContrast(this.settings.getContrast(), true);
      this.applyFilterType(this.settings.getFilterType(), true);
      closer.release();
    } finally {
      closer.close();
    }

  }

  /**
   * On a ShimException the settings field is left unchanged. The rebuild goes through setContrast,
   * which throws IllegalArgumentException for values outside 0 to 1 or for NaN.
   */
  private void applyContrast(float contrast, boolean force) {
    if (force || this.settings.getContrast() != contrast) {
      try {
        // Never runs; lets the compiler accept catching the shim's checked exception.
        if (false) {
          throw (ShimException) null;
        }
        this.enhancer.updateContrastSetting(contrast);
      } catch (ShimException e) {
        throw new ScannerException(e);
      }

      EnhancementSettings.EnhancementSettingsBuilder builder = this.settings.toBuilder();
      builder.setContrast(contrast);
      this.settings = new EnhancementSettings(builder);
    }

  }

  private void applyFilterType(FilterType filterType, boolean force) {
    filterType.getClass();
    if (force || this.settings.getFilterType() != filterType) {
      // ORIGINAL sends nothing to the shim and is only recorded. WHITEBOARD passes true as the
      // color flag and BLACK_AND_WHITE passes false.
      if (filterType != FilterType.ORIGINAL) {
        try {
          if (false) {
            throw (ShimException) null;
          }
          this.enhancer.updateColorSetting(filterType != FilterType.BLACK_AND_WHITE);
        } catch (ShimException e) {
          throw new ScannerException(e);
        }
      }

      EnhancementSettings.EnhancementSettingsBuilder builder = this.settings.toBuilder();
      // Assigned directly because the filter type was already null-checked above.
      builder.filterType = filterType;
      this.settings = new EnhancementSettings(builder);
    }

  }

  @Override
  public final void close() {
    // A repeated close skips the shim and only calls the superclass.
    if (this.isClosed()) {
      super.close();
    } else {
      try {
        if (false) {
          throw (ShimException) null;
        }
        NewShimDocumentEnhancer shim = this.enhancer;
        // The enhancer is null when the shim create call threw during construction.
        if (shim != null) {
          shim.close();
        }
      } catch (ShimException e) {
        Logger2.debug(TAG3, "Couldn't close shim.", e);
      } finally {
        super.close();
      }

    }
  }

  public final Image enhance() {
    this.checkNotClosed();
    // ORIGINAL means no enhancement, so calling this while ORIGINAL is selected throws
    // IllegalStateException.
    Preconditions.checkState(this.settings.getFilterType() != FilterType.ORIGINAL);

    try {
      if (false) {
        throw (ShimException) null;
      }
      Image image = new Image(this.enhancer.enhance());
      return image;
    } catch (ShimException e) {
      throw new ScannerException(e);
    }
  }

  public final void precompute() {
    this.checkNotClosed();

    try {
      if (false) {
        throw (ShimException) null;
      }
      this.enhancer.precompute();
    } catch (ShimException e) {
      throw new ScannerException(e);
    }
  }

  public final void applySettings(EnhancementSettings newSettings) {
    this.checkNotClosed();
    newSettings.getClass();
    // Each step compares against the current settings, so an unchanged field costs no shim call.
    // The check below then confirms that both fields now match newSettings.
    this.applyContrast(newSettings.getContrast(), false);
    this.applyFilterType(newSettings.getFilterType(), false);
    boolean matches = this.settings.equals(newSettings);
    Preconditions.checkState(matches, "Assert failed: %1$s", StringUtils.format("Expected=%s, Actual=%s", newSettings, this.settings));
  }

  public abstract static class DocumentEnhancerBaseBuilder<T extends DocumentEnhancer, B extends DocumentEnhancerBaseBuilder<T, B>> {
    Image image;
    EnhancementSettings settings;

    protected DocumentEnhancerBaseBuilder() {
    }
  }

  public static final class DocumentEnhancerBuilder extends
      DocumentEnhancerBaseBuilder<DocumentEnhancer, DocumentEnhancerBuilder> {
    public final DocumentEnhancerBuilder setSettings(EnhancementSettings settings) {
      settings.getClass();
      this.settings = settings;
      return this;
    }

    public final DocumentEnhancerBuilder setImage(Image image) {
      image.getClass();
      this.image = image;
      return this;
    }
  }
}

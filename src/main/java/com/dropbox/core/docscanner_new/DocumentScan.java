/*
 * Holds one finished scan as an immutable value: analytics save configuration, enhancement
 * settings, orientation, capture timestamp, a quadrilateral, and three image files for the
 * original, its thumbnail and the processed thumbnail. Instances are made from a builder, either a
 * fresh one or one from toBuilder, which copies every field so a caller can change one and build
 * again. The constructor null-checks every field. A build therefore fails with
 * NullPointerException until the three image files and the timestamp, which have no defaults, are
 * set.
 */
package com.dropbox.core.docscanner_new;

import analytics.AnalyticsCollectorType;
import analytics.AnalyticsCollectors;
import app.logging.Preconditions;

import java.io.File;

public final class DocumentScan {
  private final AnalyticsCollectors saveConfig;
  private final EnhancementSettings enhancement;
  private final ImageOrientation orientation;
  private final ImageFile original;
  private final ImageFile originalThumbnail;
  private final long timestamp;
  private final ImageFile processedThumbnail;
  private final Quadrilateral extras;

  protected DocumentScan(DocumentScanBaseBuilder<?, ?> builder) {
    builder.getClass();
    AnalyticsCollectors builderSaveConfig = builder.saveConfig;
    builderSaveConfig.getClass();
    this.saveConfig = builderSaveConfig;
    EnhancementSettings builderEnhancement = builder.enhancement;
    builderEnhancement.getClass();
    this.enhancement = builderEnhancement;
    ImageOrientation builderOrientation = builder.orientation;
    builderOrientation.getClass();
    this.orientation = builderOrientation;
    ImageFile imageFile = builder.original;
    imageFile.getClass();
    this.original = imageFile;
    imageFile = builder.originalThumbnail;
    imageFile.getClass();
    this.originalThumbnail = imageFile;
    // The timestamp is boxed in the builder so that an unset value is null and caught here, rather
    // than silently becoming 0.
    Long builderTimestamp = builder.timestamp;
    builderTimestamp.getClass();
    this.timestamp = builderTimestamp.longValue();
    imageFile = builder.processedThumbnail;
    imageFile.getClass();
    this.processedThumbnail = imageFile;
    Quadrilateral builderExtras = builder.extras;
    builderExtras.getClass();
    this.extras = builderExtras;
  }

  /**
   * The copy shares the same field objects. DocumentScanBuilder has no setter for the timestamp or
   * the save configuration, so those carried-over values are kept unless same-package code assigns
   * the protected fields directly.
   */
  public final DocumentScanBuilder toBuilder() {
    DocumentScanBuilder builder = new DocumentScanBuilder();
    builder.saveConfig = this.getSaveConfig();
    builder.enhancement = this.getEnhancement();
    builder.orientation = this.getOrientation();
    builder.original = this.getOriginal();
    builder.originalThumbnail = this.getOriginalThumbnail();
    builder.timestamp = this.getTimestamp();
    builder.processedThumbnail = this.getProcessedThumbnail();
    builder.extras = this.getExtras();
    return builder;
  }

  public final AnalyticsCollectors getSaveConfig() {
    return this.saveConfig;
  }

  public final EnhancementSettings getEnhancement() {
    return this.enhancement;
  }

  public final com.google.common.collect.ImmutableSet<File> getImageFiles() {
    // ImmutableSet.of drops duplicates, so if two ImageFile entries name the same File the set
    // holds fewer than three entries.
    return com.google.common.collect.ImmutableSet.of(this.original.getFile(), this.originalThumbnail.getFile(), this.processedThumbnail.getFile());
  }

  /**
   * A null type throws NullPointerException. ORIGINAL and ORIGINAL_THUMBNAIL break straight to the
   * return, and PROCESSED_THUMBNAIL breaks out of the inner block to the assignment after it. Any
   * other value reaches Preconditions.fail.
   */
  public final ImageFile getImageFile(ImageType type) {
    type.getClass();

    ImageFile imageFile;
    label31:
    {
      label30:
      {
        switch (type) {

          case ORIGINAL:
            imageFile = this.original;
            break label31;
          case ORIGINAL_THUMBNAIL:
            imageFile = this.originalThumbnail;
            break label31;
          case PROCESSED_THUMBNAIL:
            break label30;
          default:
            break;
        }

        Preconditions.fail("Unknown image type: %s", type);
        // If fail returns, throw null raises NullPointerException, so an unmatched type never
        // yields a value.
        throw null;
      }

      imageFile = this.processedThumbnail;
    }

    return imageFile;
  }

  public final ImageOrientation getOrientation() {
    return this.orientation;
  }

  public final ImageFile getOriginal() {
    return this.original;
  }

  public final ImageFile getOriginalThumbnail() {
    return this.originalThumbnail;
  }

  public final long getTimestamp() {
    return this.timestamp;
  }

  public final ImageFile getProcessedThumbnail() {
    return this.processedThumbnail;
  }

  public final Quadrilateral getExtras() {
    return this.extras;
  }

  public static final class DocumentScanBuilder extends
      DocumentScanBaseBuilder<DocumentScan, DocumentScanBuilder> {
    /**
     * Throws NullPointerException if any required field, such as the timestamp, is still null.
     */
    public final DocumentScan build() {
      return new DocumentScan(this);
    }

    public final DocumentScanBuilder setEnhancement(EnhancementSettings enhancement) {
      enhancement.getClass();
      this.enhancement = enhancement;
      return this;
    }

    public final DocumentScanBuilder setOrientation(ImageOrientation orientation) {
      orientation.getClass();
      this.orientation = orientation;
      return this;
    }

    public final DocumentScanBuilder setOriginal(ImageFile original) {
      original.getClass();
      this.original = original;
      return this;
    }

    public final DocumentScanBuilder setOriginalThumbnail(ImageFile originalThumbnail) {
      originalThumbnail.getClass();
      this.originalThumbnail = originalThumbnail;
      return this;
    }

    public final DocumentScanBuilder setProcessedThumbnail(ImageFile processedThumbnail) {
      processedThumbnail.getClass();
      this.processedThumbnail = processedThumbnail;
      return this;
    }

    public final DocumentScanBuilder setExtras(Quadrilateral extras) {
      extras.getClass();
      this.extras = extras;
      return this;
    }
  }

  protected abstract static class DocumentScanBaseBuilder<T extends DocumentScan, B extends DocumentScanBaseBuilder<T, B>> {
    protected AnalyticsCollectors saveConfig;
    protected EnhancementSettings enhancement;
    protected ImageOrientation orientation;
    /**
     * The three ImageFile fields start null and have setters in DocumentScanBuilder; each must be
     * set before build.
     */
    protected ImageFile original;
    protected ImageFile originalThumbnail;
    protected Long timestamp;
    protected ImageFile processedThumbnail;
    protected Quadrilateral extras;

    {
      // These defaults apply to every new builder: SAVE_IMAGE analytics, contrast 0.5 with the
      // ORIGINAL filter, no mirroring with rotation 0, and a default Quadrilateral. toBuilder then
      // overwrites them all.
      AnalyticsCollectors defaultSaveConfig = new AnalyticsCollectors(AnalyticsCollectorType.SAVE_IMAGE);
      this.saveConfig = defaultSaveConfig;
      EnhancementSettings.EnhancementSettingsBuilder enhancementBuilder = new EnhancementSettings.EnhancementSettingsBuilder();
      this.enhancement = new EnhancementSettings(enhancementBuilder);
      ImageOrientation.ImageOrientationBuilder orientationBuilder = new ImageOrientation.ImageOrientationBuilder();
      this.orientation = new ImageOrientation(orientationBuilder);
      this.extras = new Quadrilateral();
    }

  }
}

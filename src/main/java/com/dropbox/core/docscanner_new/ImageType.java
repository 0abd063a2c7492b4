/*
 * Selects one of a scan's three image files for DocumentScan.getImageFile.
 */
package com.dropbox.core.docscanner_new;

public enum ImageType {
  ORIGINAL,
  ORIGINAL_THUMBNAIL,
  PROCESSED_THUMBNAIL
}

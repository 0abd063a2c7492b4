/*
 * Immutable value tying an image File to its pixel width and height, compared and hashed on all
 * three.
 */
package com.dropbox.core.docscanner_new;

import app.ui.resources.NullSafeEquals;

import java.io.File;
import java.util.Arrays;

public final class ImageFile {
  private final File file;
  private final int height;
  private final int width;

  /**
   * Width and height are stored as given, with no range check; only file is null-checked.
   */
  public ImageFile(File file, int width, int height) {
    file.getClass();
    this.file = file;
    this.height = height;
    this.width = width;
  }

  public final File getFile() {
    return this.file;
  }

  public final int getHeight() {
    return this.height;
  }


  public final int getWidth() {
    return this.width;
  }

  @Override
  public final boolean equals(Object o) {
    if (null == o) {
      return false;
    } else if (ImageFile.class != o.getClass()) {
      return false;
    } else {
      ImageFile other = (ImageFile) o;
      // Two instances are equal only when the File objects are equal and both dimensions match.
      if (NullSafeEquals.equal(this.file, other.file) && NullSafeEquals.equal(Integer.valueOf(this.height), Integer.valueOf(other.height)) && NullSafeEquals.equal(Integer.valueOf(this.width), Integer.valueOf(other.width))) {
        return true;
      } else {
        return false;
      }
    }
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]{this.file, Integer.valueOf(this.height), Integer.valueOf(this.width)});
  }

  @Override
  public final String toString() {
    // Prints only the file name, not its path, then width by height, for example ["scan.jpg",
    // 640x480].
    Object[] args = new Object[]{this.file.getName(), Integer.valueOf(this.width), Integer.valueOf(this.height)};
    String text = String.format("[\"%s\", %sx%s]", args);
    return text;
  }
}

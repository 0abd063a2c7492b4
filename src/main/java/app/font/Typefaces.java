/*
 * Loads the Typeface for each font weight from that weight's font resource and keeps it in a
 * static per-weight map, so later calls for the same weight reuse the loaded font instead of
 * reading resources again.
 */
package app.font;

import app.ids.FontResources;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import java.util.HashMap;

public final class Typefaces {
  /**
   * Each constant holds the font resource id that loadTypeface() reads.
   */
  public enum FontWeight {
    MEDIUM(FontResources.atlasgrotesk_medium),
    REGULAR(FontResources.atlasgrotesk_regular);

    private final Integer mFontResourceId;

    static Integer getFontResourceId(FontWeight fontWeight) {
      return fontWeight.mFontResourceId;
    }

    FontWeight(final int fontResourceId) {
      mFontResourceId = fontResourceId;
    }
  }

  public static final int NONE = 0;

  private static final HashMap<FontWeight, Typeface> typefaceCache = new HashMap<>();

  /**
   * A null result from getFont is stored, but it counts as a miss, so the next call for that
   * weight loads it again.
   */
  public static Typeface loadTypeface(Context context, FontWeight fontWeight) {
    Typeface typeface = typefaceCache.get(fontWeight);
    if (typeface == null) {
      int resId = FontWeight.getFontResourceId(fontWeight);
      typeface = ResourcesCompat.getFont(context, resId);
      typefaceCache.put(fontWeight, typeface);
    }
    return typeface;
  }

}

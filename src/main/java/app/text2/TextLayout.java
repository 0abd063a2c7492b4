package app.text2;

import nav.HashCombiner;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.model.content.ShapeGroup;

/**
 * A group of glyph contours together with the character, advance and font they were built for.
 */
public final class TextLayout {
    /** List of glyphs in this layout. */
    private final List<ShapeGroup> glyphs;

    /** The character of this layout. */
    private final char separator;

    /** The advance value of this layout. */
    private final double advance;

    /** The name of the font used for this layout. */
    private final String fontName;

    /** The label of this layout. */
    private final String label;

    public TextLayout(ArrayList<ShapeGroup> glyphs,
                      char separator,
                      double advance,
                      String fontName,
                      String label)
    {
        // The list is kept as given, not copied, and getGlyphs returns that same list, so changes
        // on either side are shared.
        this.glyphs = glyphs;
        this.separator = separator;
        this.advance = advance;
        this.fontName = fontName;
        this.label = label;
    }

    /** Returns the list of glyphs in this layout. */
    public List<ShapeGroup> getGlyphs() {
        return glyphs;
    }

    /** Returns the advance amount for this layout. */
    public double getAdvance() {
        return advance;
    }

    @Override
    public int hashCode() {
        // Only separator, label and font name feed the hash; glyphs and advance do not.
        return computeHash(separator, label, fontName);
    }

    /** Computes and returns the hash built from the given label, separator and fontName. */
    public static int computeHash(char separator, String label, String fontName) {
        int h = 0;
        // For example, separator 'A' (65) with h 0 gives 31 * 65 = 2015.
        h = 31 * (separator + h);
        h = HashCombiner.combine(label, h, 31);
        // A null fontName throws NullPointerException here.
        h += fontName.hashCode();
        return h;
    }
}

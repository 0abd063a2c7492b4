package app.text2;

import android.graphics.Typeface;

/**
 * A specification of a font family, style and variant, together with the typeface assigned to it.
 */
public final class FontSpec {
    /**
     * Only the typeface can change after construction, and it stays null until setTypeface is
     * called. Family, style and variant are fixed.
     */
    private Typeface typeface;
    private final String family;
    private final String style;
    private final String variant;

    public FontSpec(String family, String style, String variant) {
        this.family = family;
        this.style = style;
        this.variant = variant;
    }

    /** Gets the font family. */
    public String getFamily() {
        return family;
    }

    /** Gets the font style. */
    public String getStyle() {
        return style;
    }

    /** Gets the font variant. */
    public String getVariant() {
        return variant;
    }

    /** Gets the typeface assigned to this specification, or null if none has been set. */
    public Typeface getTypeface() {
        return typeface;
    }

    /** Sets the typeface corresponding to this specification. */
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}

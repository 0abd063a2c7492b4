/*
 * Integer resource ids for fonts, numbered from 2131296256 upward by one in declaration order.
 */
package app.ids;

public final class FontResources {
    public static final int atlas_grotesk = 2131296256;
    public static final int atlas_grotesk_bold = 2131296257;
    public static final int atlasgrotesk_medium;
    public static final int atlasgrotesk_regular;
    public static final int sharp_grotesk = 2131296260;
    public static final int sharp_grotesk_book = 2131296261;
    public static final int sharpgrotesk_book = 2131296262;
    public static final int sharpgrotesk_medium = 2131296263;

    static {
        // The two atlasgrotesk ids are set here, so unlike the other six fields they are not
        // compile-time constants. Their values, 2131296258 and 2131296259, fill the gap in the
        // run.
        atlasgrotesk_medium = 2131296258;
        atlasgrotesk_regular = 2131296259;
    }
}

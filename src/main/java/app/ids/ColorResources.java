/*
 * Integer resource ids for two named color sets; one is assigned in the static block.
 */
package app.ids;

public final class ColorResources {
    public static final int avatar_background_colors = 2130903042;
    public static final int password_strength_colors;

    static {
        password_strength_colors = 2130903044;
    }
}

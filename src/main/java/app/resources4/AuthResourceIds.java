/*
 * Five consecutive int identifiers under auth-related names, kept as compile-time constants for
 * other code to look up resources with.
 */
package app.resources4;

public final class AuthResourceIds {
    public static final int auth_trouble_signing_in_options = 2130903040;
    public static final int auth_trouble_signing_in_without_magic_options = 2130903041;
    public static final int avatar_background_colors = 2130903042;
    public static final int dropdown_selection = 2130903043;
    public static final int password_strength_colors = 2130903044;
}

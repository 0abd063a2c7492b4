/*
 * Holds three fixed integer resource identifiers as public constants.
 */
package analytics.factory;

public final class ColorResourceIds {

  public static final int avatar_background_colors = 2130903042;

  public static final int dropdown_selection = 2130903043;

  public static final int password_strength_colors = 2130903044;
}

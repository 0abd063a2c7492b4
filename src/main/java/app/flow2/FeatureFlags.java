/*
 * Holds one public, mutable, process-wide flag that starts as false.
 */
package app.flow2;

public final class FeatureFlags {
    public static Boolean enabled = Boolean.FALSE;
}

/*
 * Holds one resource id constant for the view tree saved state registry owner.
 */
package app.resources3;

public final class ResourceIds {
    public static final int view_tree_saved_state_registry_owner = 0x7f0a043a;
}

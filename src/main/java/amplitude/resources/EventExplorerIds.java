/*
 * Two int ids: amp_bubble_view is a compile-time constant, while the other is assigned when the
 * class initializes.
 */
package amplitude.resources;

public final class EventExplorerIds {
    public static final int amp_activity_eventexplorer_info;
    public static final int amp_bubble_view = 2131558442;

    static {
        amp_activity_eventexplorer_info = 2131558441;
    }
}

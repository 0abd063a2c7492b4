/*
 * Holds the view-tag resource id, assigned once in the static initializer.
 */
package nav;

public final class NavIds {
    public static final int nav_controller_view_tag;

    static {
        nav_controller_view_tag = 2131362455;
    }
}

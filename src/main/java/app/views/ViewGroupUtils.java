package app.views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Helpers for the children of a view group.
 */
public final class ViewGroupUtils {
    private ViewGroupUtils() {
    }

    /** Removes the view with this id from its parent, if the group holds one. */
    public static void removeChildById(ViewGroup group, int id) {
        View child = group.findViewById(id);
        if (child != null) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
    }
}

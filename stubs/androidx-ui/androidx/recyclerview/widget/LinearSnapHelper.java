/*
 * Stand-in for AndroidX LinearSnapHelper: finds the child whose centre lies nearest the centre of
 * the list it is attached to.
 */
package androidx.recyclerview.widget;

import android.view.View;

public class LinearSnapHelper {
    private RecyclerView recyclerView;

    /**
     * Unlike the library, attaching only stores the list; no fling listener is set, so nothing
     * snaps by itself.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (recyclerView == null) {
            return null;
        }
        boolean horizontal = layoutManager.canScrollHorizontally();
        int center = horizontal ? recyclerView.getWidth() / 2 : recyclerView.getHeight() / 2;
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int childCenter = horizontal
                    ? (child.getLeft() + child.getRight()) / 2
                    : (child.getTop() + child.getBottom()) / 2;
            int distance = Math.abs(childCenter - center);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }
}

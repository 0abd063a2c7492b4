/*
 * Animator listener that, when its animation ends, calls FastScrollRecyclerView.clearShowing for
 * the view it was built with and then removes itself from that animator.
 */
package com.dropbox.common.android.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class FastScrollHideListener extends AnimatorListenerAdapter {
    final FastScrollRecyclerView recyclerView;

    FastScrollHideListener(FastScrollRecyclerView fastScrollRecyclerView) {
        super();
        recyclerView = fastScrollRecyclerView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        FastScrollRecyclerView.clearShowing(recyclerView);
        animation.removeListener(this);
    }
}

/*
 * Animator listener that, when its animation ends, calls FastScrollRecyclerView.clearHiding for
 * the view it was built with and then removes itself from that animator.
 */
package com.dropbox.common.android.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class FastScrollShowListener extends AnimatorListenerAdapter {
    final FastScrollRecyclerView recyclerView;

    FastScrollShowListener(FastScrollRecyclerView fastScrollRecyclerView) {
        super();
        recyclerView = fastScrollRecyclerView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        FastScrollRecyclerView.clearHiding(recyclerView);
        animation.removeListener(this);
    }
}

package com.dropbox.common.android.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Despite the name, this calls onShowEnd when the animation finishes.
 */
final class FastScrollHideListener extends AnimatorListenerAdapter {
    final FastScrollRecyclerView recyclerView;

    FastScrollHideListener(FastScrollRecyclerView fastScrollRecyclerView) {
        recyclerView = fastScrollRecyclerView;
        super();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        FastScrollRecyclerView.onShowEnd(recyclerView);
        // Detaches itself so a reused animator doesn't call it again.
        animation.removeListener(this);
    }
}

/*
 * GridLayoutManager subclass that starts with a span count of 1 and leaves child layout to the
 * superclass.
 */
package com.dropbox.common.android.ui.widgets;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutofitGridLayoutManager
extends GridLayoutManager
{
    @Override
    public final void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }
    
    protected AutofitGridLayoutManager() {
        super(null, 1);
    }
}

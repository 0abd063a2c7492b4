// Stand-in for Epoxy (com.airbnb.epoxy): a holder of a row's views, bound to the row's view once.
package com.airbnb.epoxy;

import android.view.View;

public abstract class EpoxyHolder {
    protected abstract void bindView(View itemView);
}

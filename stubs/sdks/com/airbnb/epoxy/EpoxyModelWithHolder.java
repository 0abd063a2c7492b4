// Stand-in for Epoxy (com.airbnb.epoxy): a model that binds into an EpoxyHolder rather than the view.
package com.airbnb.epoxy;

import android.view.ViewParent;

public abstract class EpoxyModelWithHolder<T extends EpoxyHolder> extends EpoxyModel<T> {
    protected abstract T createNewHolder(ViewParent parent);
}

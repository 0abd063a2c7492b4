// Stand-in for Epoxy (com.airbnb.epoxy): a controller whose models are built from one data object.
package com.airbnb.epoxy;

public abstract class TypedEpoxyController<T> extends EpoxyController {
    private T currentData;
    private boolean allowModelBuildRequests;

    /** Shows the models built from {@code data}. */
    public void setData(T data) {
        currentData = data;
        allowModelBuildRequests = true;
        try {
            requestModelBuild();
        } finally {
            allowModelBuildRequests = false;
        }
    }

    @Override
    public final void requestModelBuild() {
        if (!allowModelBuildRequests) {
            throw new IllegalStateException("You cannot call `requestModelBuild` directly. Call `setData` instead to trigger a model refresh with new data.");
        }
        super.requestModelBuild();
    }

    public T getCurrentData() {
        return currentData;
    }

    @Override
    protected final void buildModels() {
        buildModels(currentData);
    }

    protected abstract void buildModels(T data);
}

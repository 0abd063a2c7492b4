// Stand-in for Epoxy (com.airbnb.epoxy): a controller builds the list of models in buildModels and
// hands it to its adapter, which creates and binds one view per model.
package com.airbnb.epoxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class EpoxyController {
    private final EpoxyControllerAdapter adapter = new EpoxyControllerAdapter(this);
    private List<EpoxyModel<?>> modelsBeingBuilt;

    /** Adds every model of the list to show, through {@link #add(EpoxyModel)}. */
    protected abstract void buildModels();

    /** Builds the models again and shows them. */
    public void requestModelBuild() {
        if (isBuildingModels()) {
            throw new IllegalEpoxyUsage("Cannot call `requestModelBuild` from inside `buildModels`");
        }
        // Builds right away on the calling thread, unlike Epoxy, which schedules buildModels to
        // run later on its build handler.
        modelsBeingBuilt = new ArrayList<>();
        try {
            buildModels();
            adapter.setModels(modelsBeingBuilt);
        } finally {
            modelsBeingBuilt = null;
        }
    }

    public boolean isBuildingModels() {
        return modelsBeingBuilt != null;
    }

    public void add(EpoxyModel<?> model) {
        model.addTo(this);
    }

    public void add(EpoxyModel<?>... models) {
        for (EpoxyModel<?> model : models) {
            add(model);
        }
    }

    public void add(List<? extends EpoxyModel<?>> models) {
        for (EpoxyModel<?> model : models) {
            add(model);
        }
    }

    void addInternal(EpoxyModel<?> model) {
        if (!isBuildingModels()) {
            throw new IllegalEpoxyUsage("You can only add models inside the `buildModels` methods");
        }
        // A hidden model is left out of the list in this stub, unlike Epoxy, which keeps it in the
        // adapter with an empty view.
        if (!model.isShown()) {
            return;
        }
        model.addWithDebugValidation(this);
        modelsBeingBuilt.add(model);
    }

    boolean isModelAddedMultipleTimes(EpoxyModel<?> model) {
        if (modelsBeingBuilt == null) {
            return false;
        }
        int times = 0;
        for (EpoxyModel<?> added : modelsBeingBuilt) {
            if (added == model) {
                times++;
            }
        }
        return times > 1;
    }

    int getModelPosition(EpoxyModel<?> model) {
        List<EpoxyModel<?>> models = modelsBeingBuilt != null ? modelsBeingBuilt : adapter.getCurrentModels();
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i) == model) {
                return i;
            }
        }
        return -1;
    }

    public EpoxyControllerAdapter getAdapter() {
        return adapter;
    }

    public int getSpanCount() {
        return 1;
    }

    /** The models shown now. */
    public List<EpoxyModel<?>> getCurrentModels() {
        return Collections.unmodifiableList(adapter.getCurrentModels());
    }
}

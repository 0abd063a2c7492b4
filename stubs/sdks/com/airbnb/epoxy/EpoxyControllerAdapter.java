// Stand-in for Epoxy (com.airbnb.epoxy): the RecyclerView adapter of a controller; each model builds
// its view and binds itself into it.
package com.airbnb.epoxy;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class EpoxyControllerAdapter extends RecyclerView.Adapter<EpoxyViewHolder> {
    private final EpoxyController controller;
    private List<EpoxyModel<?>> models = new ArrayList<>();
    private List<EpoxyModel<?>> previousModels = new ArrayList<>();
    private EpoxyModel<?> lastModelForViewTypeLookup;

    EpoxyControllerAdapter(EpoxyController controller) {
        this.controller = controller;
        setHasStableIds(true);
    }

    void setModels(List<EpoxyModel<?>> newModels) {
        previousModels = models;
        models = new ArrayList<>(newModels);
        // Redraws every row on each build, unlike Epoxy, which diffs the old and new models and
        // notifies only the rows that changed.
        notifyDataSetChanged();
    }

    List<EpoxyModel<?>> getCurrentModels() {
        return models;
    }

    public EpoxyModel<?> getModelAtPosition(int position) {
        return models.get(position);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        EpoxyModel<?> model = models.get(position);
        lastModelForViewTypeLookup = model;
        return model.getViewType();
    }

    @Override
    public long getItemId(int position) {
        return models.get(position).id();
    }

    @Override
    public EpoxyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EpoxyModel<?> model = lastModelForViewTypeLookup;
        if (model == null || model.getViewType() != viewType) {
            model = null;
            for (EpoxyModel<?> candidate : models) {
                if (candidate.getViewType() == viewType) {
                    model = candidate;
                    break;
                }
            }
        }
        if (model == null) {
            throw new IllegalStateException("Could not find model for view type: " + viewType);
        }
        return new EpoxyViewHolder(model.buildView(parent));
    }

    @Override
    public void onBindViewHolder(EpoxyViewHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(EpoxyViewHolder holder, int position, List<Object> payloads) {
        EpoxyModel<?> model = models.get(position);
        EpoxyModel<?> previous = null;
        for (EpoxyModel<?> old : previousModels) {
            // Only a holder that still shows a model can be bound by difference; a new view gets everything.
            if (holder.getModel() != null && old.id() == model.id()) {
                previous = old;
                break;
            }
        }
        holder.bind(model, previous, payloads, position);
    }

    @Override
    public void onViewRecycled(EpoxyViewHolder holder) {
        holder.unbind();
    }
}

// Stand-in for Epoxy (com.airbnb.epoxy): the view holder that binds one model into its view.
package com.airbnb.epoxy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class EpoxyViewHolder extends RecyclerView.ViewHolder {
    private EpoxyModel epoxyModel;
    private EpoxyHolder epoxyHolder;

    public EpoxyViewHolder(View view) {
        super(view);
    }

    /** Binds {@code model}, by difference to {@code previouslyBoundModel} when that is of the same class. */
    void bind(EpoxyModel model, EpoxyModel<?> previouslyBoundModel, List<Object> payloads, int position) {
        if (model instanceof EpoxyModelWithHolder && epoxyHolder == null) {
            epoxyHolder = ((EpoxyModelWithHolder) model).createNewHolder(itemView.getParent());
            epoxyHolder.bindView(itemView);
        }
        Object objectToBind = objectToBind();
        if (model instanceof GeneratedModel) {
            ((GeneratedModel) model).handlePreBind(this, objectToBind, position);
        }
        if (previouslyBoundModel != null && previouslyBoundModel.getClass() == model.getClass()) {
            model.bind(objectToBind, previouslyBoundModel);
        } else if (payloads != null && !payloads.isEmpty()) {
            model.bind(objectToBind, payloads);
        } else {
            model.bind(objectToBind);
        }
        if (model instanceof GeneratedModel) {
            ((GeneratedModel) model).handlePostBind(objectToBind, position);
        }
        epoxyModel = model;
    }

    void unbind() {
        if (epoxyModel != null) {
            epoxyModel.unbind(objectToBind());
            epoxyModel = null;
        }
    }

    public EpoxyModel<?> getModel() {
        return epoxyModel;
    }

    /** The view itself, or the holder of a model that keeps one. */
    public Object objectToBind() {
        return epoxyHolder != null ? epoxyHolder : itemView;
    }
}

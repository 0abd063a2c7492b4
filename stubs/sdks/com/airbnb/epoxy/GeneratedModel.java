// Stand-in for Epoxy (com.airbnb.epoxy): the hooks a generated model gets around its bind.
package com.airbnb.epoxy;

public interface GeneratedModel<T> {
    void handlePreBind(EpoxyViewHolder holder, T object, int position);

    void handlePostBind(T object, int position);
}

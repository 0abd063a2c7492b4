// Stand-in for Epoxy (com.airbnb.epoxy): thrown when a model is changed after its controller built it.
package com.airbnb.epoxy;

public class ImmutableModelException extends RuntimeException {
    ImmutableModelException(EpoxyModel<?> model, int modelPosition) {
        this(model, "", modelPosition);
    }

    ImmutableModelException(EpoxyModel<?> model, String descriptionOfChange, int modelPosition) {
        super("Epoxy attribute fields on a model cannot be changed once the model is added to a controller. "
                + descriptionOfChange + " Position: " + modelPosition + " Model: " + model);
    }
}

// Stand-in for Epoxy (com.airbnb.epoxy), Airbnb's RecyclerView model library: one model describes one
// row, builds its view and binds itself into it. Only the members this app calls or overrides.
package com.airbnb.epoxy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class EpoxyModel<T> {
    private static long idCounter = -1;

    private long id;
    private boolean shown = true;
    EpoxyController firstControllerAddedTo;
    private EpoxyController controllerToStageTo;
    private boolean addedToControllerBuild;
    private int hashCodeWhenAdded;

    protected EpoxyModel() {
        this(idCounter--);
    }

    protected EpoxyModel(long id) {
        this.id = id;
    }

    /** The layout this model inflates in {@link #buildView}. */
    protected abstract int getDefaultLayout();

    public int getLayout() {
        return getDefaultLayout();
    }

    /** Models with the same view type share recycled views. */
    protected int getViewType() {
        return getLayout();
    }

    public View buildView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayout(), parent, false);
    }

    public void bind(T view) {
    }

    public void bind(T view, List<Object> payloads) {
        bind(view);
    }

    /** Binds only what differs from {@code previouslyBoundModel}; by default binds everything. */
    public void bind(T view, EpoxyModel<?> previouslyBoundModel) {
        bind(view);
    }

    public void unbind(T view) {
    }

    public long id() {
        return id;
    }

    public EpoxyModel<T> id(long id) {
        if ((addedToControllerBuild || firstControllerAddedTo != null) && id != this.id) {
            throw new IllegalEpoxyUsage("Cannot change a model's id after it has been added to the adapter.");
        }
        this.id = id;
        return this;
    }

    public EpoxyModel<T> id(CharSequence key) {
        return id(hashString64Bit(key));
    }

    public EpoxyModel<T> id(Number... ids) {
        long result = 0;
        for (Number number : ids) {
            result = 31 * result + hashLong64Bit(number == null ? 0 : number.hashCode());
        }
        return id(result);
    }

    public boolean isShown() {
        return shown;
    }

    public EpoxyModel<T> show(boolean show) {
        onMutation();
        shown = show;
        return this;
    }

    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return 1;
    }

    /** Adds this model to the models that {@code controller} is building. */
    public void addTo(EpoxyController controller) {
        controller.addInternal(this);
    }

    /** Records the controller and the state at the time of adding, to catch later changes. */
    protected final void addWithDebugValidation(EpoxyController controller) {
        if (controller == null) {
            throw new IllegalArgumentException("Controller cannot be null");
        }
        if (controller.isModelAddedMultipleTimes(this)) {
            throw new IllegalEpoxyUsage("This model was already added to the controller at position "
                    + controller.getModelPosition(this));
        }
        if (firstControllerAddedTo == null) {
            firstControllerAddedTo = controller;
            hashCodeWhenAdded = hashCode();
        }
        addedToControllerBuild = true;
    }

    /** Called by every setter: a model may not change once its controller has built it. */
    protected final void onMutation() {
        if (firstControllerAddedTo != null && !firstControllerAddedTo.isBuildingModels()) {
            throw new ImmutableModelException(this, firstControllerAddedTo.getModelPosition(this));
        }
    }

    /** Throws when the model changed since it was added, naming {@code descriptionOfChange}. */
    protected final void validateStateHasNotChangedSinceAdded(String descriptionOfChange, int modelPosition) {
        if (firstControllerAddedTo != null && hashCodeWhenAdded != hashCode()) {
            throw new ImmutableModelException(this, descriptionOfChange, modelPosition);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EpoxyModel)) {
            return false;
        }
        EpoxyModel<?> that = (EpoxyModel<?>) o;
        return id == that.id && getViewType() == that.getViewType() && shown == that.shown;
    }

    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + getViewType();
        result = 31 * result + (shown ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "{" + getClass().getSimpleName() + " id=" + id + ", viewType=" + getViewType() + ", shown=" + shown + "}";
    }

    static long hashLong64Bit(long value) {
        value ^= (value << 21);
        value ^= (value >>> 35);
        value ^= (value << 4);
        return value;
    }

    static long hashString64Bit(CharSequence str) {
        if (str == null) {
            return 0;
        }
        long result = 0xcbf29ce484222325L;
        for (int i = 0; i < str.length(); i++) {
            result ^= str.charAt(i);
            result *= 0x100000001b3L;
        }
        return result;
    }
}

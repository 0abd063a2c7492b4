// Stand-in for Epoxy (com.airbnb.epoxy): a RecyclerView with a linear layout that shows the models of
// its controller.
package com.airbnb.epoxy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows a controller's models in a vertical linear list; buildModelsWith and setModels reuse one
 * WithModelsController and swap its callback, so each later requestModelBuild reruns the newest
 * callback.
 */
public class EpoxyRecyclerView extends RecyclerView {
    private EpoxyController epoxyController;

    public EpoxyRecyclerView(Context context) {
        this(context, null);
    }

    public EpoxyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EpoxyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setController(EpoxyController controller) {
        epoxyController = controller;
        setAdapter(controller.getAdapter());
    }

    public void setControllerAndBuildModels(EpoxyController controller) {
        setController(controller);
        controller.requestModelBuild();
    }

    /** Builds the models through {@code callback} now and on every {@link #requestModelBuild()}. */
    public void buildModelsWith(final ModelBuilderCallback callback) {
        EpoxyController controller = epoxyController instanceof WithModelsController
                ? epoxyController : new WithModelsController();
        ((WithModelsController) controller).callback = callback;
        setController(controller);
        controller.requestModelBuild();
    }

    public void setModels(final List<? extends EpoxyModel<?>> models) {
        buildModelsWith(controller -> controller.add(models));
    }

    public void requestModelBuild() {
        if (epoxyController == null) {
            throw new IllegalStateException("A controller must be set before requesting a model build.");
        }
        epoxyController.requestModelBuild();
    }

    public interface ModelBuilderCallback {
        void buildModels(EpoxyController controller);
    }

    private static final class WithModelsController extends EpoxyController {
        ModelBuilderCallback callback;

        @Override
        protected void buildModels() {
            callback.buildModels(this);
        }
    }
}

/*
 * Supplies a saved-state Bundle for a view model when the StateRegistry asks for one. The
 * constructor only stores its five inputs. At save time, saveState reads them and picks the view
 * model and state classes. It then hands the current state and the restored context's state to
 * RuntimeUtilsKt.withRepository and returns the result as the Bundle.
 */
package app.flow2;

import android.os.Bundle;

import app.resources3.StateRegistry;
import app.text.RuntimeUtilsKt;

import checks.NullChecks;

public final class ViewModelStateSaver implements StateRegistry.StateProvider {
    public final MvRxViewModel viewModel;
    public final ViewModelContext restoredContext;
    /**
     * May be null; when present, its non-null classes replace viewModelClass and stateClass for
     * the save.
     */
    public final StateArgs stateArgs;
    public final Class viewModelClass;
    public final Class stateClass;

    public ViewModelStateSaver(
            MvRxViewModel viewModel,
            ViewModelContext restoredContext,
            StateArgs stateArgs,
            Class viewModelClass,
            Class stateClass) {
        this.viewModel = viewModel;
        this.restoredContext = restoredContext;
        this.stateArgs = stateArgs;
        this.viewModelClass = viewModelClass;
        this.stateClass = stateClass;
    }

    @Override
    public final Bundle saveState() {
        MvRxViewModel viewModel = this.viewModel;
        NullChecks.checkParameterNotNull("$viewModel", viewModel);
        ViewModelContext restoredContext = this.restoredContext;
        NullChecks.checkParameterNotNull("$restoredContext", restoredContext);
        Class viewModelClass = this.viewModelClass;
        NullChecks.checkParameterNotNull("$viewModelClass", viewModelClass);
        Class stateClass = this.stateClass;
        NullChecks.checkParameterNotNull("$stateClass", stateClass);
        // Both states are read on each call, so the Bundle reflects the view model's state at save
        // time, not at construction.
        com.airbnb.mvrx.MavericksViewModel state = viewModel.state();
        Object restoredState = restoredContext.state();
        StateArgs stateArgs = this.stateArgs;
        // Classes given by the state args take precedence over the defaults.
        if (stateArgs != null) {
            Class stateArgsViewClass = stateArgs.viewModelClass();
            if (stateArgsViewClass != null) {
                viewModelClass = stateArgsViewClass;
            }
            Class stateArgsStateClass = stateArgs.stateClass();
            if (stateArgsStateClass != null) {
                stateClass = stateArgsStateClass;
            }
        }
        // The cast requires withRepository to return a Bundle, or null, for this block.
        Bundle bundle = (Bundle) RuntimeUtilsKt.withRepository(
                state,
                new SaveStateBlock(viewModelClass, stateClass, restoredState));
        return bundle;
    }
}

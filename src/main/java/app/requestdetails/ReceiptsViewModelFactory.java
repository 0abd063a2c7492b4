/*
 * Adapts FeatureGraph to ViewModelCreator for remind-signers screens. create casts the state to
 * RemindSignersViewState, so any other state throws ClassCastException, and returns the view model
 * built by createSummaryScreen.
 */
package app.requestdetails;

import inject.InstanceFactory;
import com.airbnb.mvrx.MavericksState;
import client.ViewModelCreator;
import com.airbnb.mvrx.MavericksViewModel;

public final class ReceiptsViewModelFactory implements ViewModelCreator {
    private final FeatureGraph graph;

    ReceiptsViewModelFactory(FeatureGraph featureGraph) {
        this.graph = featureGraph;
    }

    /**
     * Wraps one new factory in an InstanceFactory.
     */
    public static InstanceFactory newInstance(FeatureGraph featureGraph) {
        return InstanceFactory.create(new ReceiptsViewModelFactory(featureGraph));
    }

    @Override // client.ViewModelCreator
    public MavericksViewModel create(MavericksState screenState) {
        FeatureGraph featureGraph = this.graph;
        RemindSignersViewState remindSignersViewState = (RemindSignersViewState) screenState;
        return featureGraph.createSummaryScreen(remindSignersViewState);
    }
}

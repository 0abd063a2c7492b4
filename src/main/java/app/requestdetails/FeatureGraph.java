/*
 * Builds two screen view models from a single stored dependency provider. Each method calls get on
 * it, casts the result to the dependency its view model needs, and passes it along with the screen
 * state.
 */
package app.requestdetails;

import analytics.events.EventTracker;
import app.viewmodels.SignatureSentViewModel;
import app.viewmodels.SignatureSentViewState;
import providers.DependencyProvider;
import sign.repository.SignatureRequestRepository;

public final class FeatureGraph {
    /**
     * Stored as Object, so every use casts it back to DependencyProvider; a get result of another
     * type throws ClassCastException at the cast.
     */
    private final Object provider;

    public FeatureGraph(DependencyProvider dependencyProvider) {
        this.provider = dependencyProvider;
    }

    public final SignatureSentViewModel createPaymentsScreen(SignatureSentViewState signatureSentViewState) {
        return new SignatureSentViewModel(signatureSentViewState, (EventTracker) ((DependencyProvider) this.provider).get());
    }

    public final RemindSignersViewModel createSummaryScreen(RemindSignersViewState remindSignersViewState) {
        return new RemindSignersViewModel(remindSignersViewState, (SignatureRequestRepository) ((DependencyProvider) this.provider).get());
    }
}

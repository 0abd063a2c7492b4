/*
 * Keeps its state in two untyped fields whose contents depend on which constructor built the
 * instance. The two-argument constructor fills them with providers, which createPresenter later
 * resolves into a RequestListViewModel. The no-argument constructor leaves them null for the
 * container and snackbar methods. Calls must match the mode, because a method from the other mode
 * fails its cast on the stored value.
 */
package ui.snackbar;

import analytics.events.EventTracker;
import deps.DependencyProvider;
import app.requestdetails.RequestListViewModel;
import app.requestdetails.RequestListViewState;
import sign.repository.SignatureRequestRepository;

import android.view.View;

import com.google.common.base.Preconditions;

import com.google.android.material.snackbar.Snackbar;

/**
 * Each field serves two roles: the providers for building a {@link RequestListViewModel},
 * or the container view and the snackbar shown on it.
 */
public final class SnackbarController {

    private Object containerOrRepositoryProvider;

    private Object snackbarOrLoggerProvider;

    public SnackbarController(DependencyProvider repositoryProvider, DependencyProvider loggerProvider) {

        this.containerOrRepositoryProvider = repositoryProvider;
        this.snackbarOrLoggerProvider = loggerProvider;

    }


    /**
     * A null snackbar is ignored, which leaves any snackbar stored earlier in place.
     */
    public void showSnackbar(Snackbar snackbar) {
        if (snackbar != null) {
            this.snackbarOrLoggerProvider = snackbar;
            snackbar.show();
        }
    }

    public void dismissSnackbar() {
        // The cast assumes the field holds a Snackbar or null, not a provider.
        Snackbar snackbar = (Snackbar) this.snackbarOrLoggerProvider;
        if (snackbar != null) {
            snackbar.dismiss();
            // Cleared so that a second dismissSnackbar call does nothing.
            this.snackbarOrLoggerProvider = null;
        }
    }

    public RequestListViewModel createPresenter(RequestListViewState viewState) {
        // Both providers are resolved on every call, so each presenter gets whatever the providers
        // return at that moment.
        SignatureRequestRepository signatureRequestRepository = (SignatureRequestRepository) ((DependencyProvider) this.containerOrRepositoryProvider).get();

        EventTracker eventTracker = (EventTracker) ((DependencyProvider) this.snackbarOrLoggerProvider).get();

        return new RequestListViewModel(viewState, signatureRequestRepository, eventTracker);
    }

    public View getContainer() {
        View container = (View) this.containerOrRepositoryProvider;
        // Throws until setContainer has stored a view, and again after clearContainer.
        Preconditions.checkNotNull(container, "Attempted to getContainer before init");
        return container;
    }

    public void setContainer(View container) {
        this.containerOrRepositoryProvider = container;
    }

    public void clearContainer() {
        this.containerOrRepositoryProvider = null;
    }

    public SnackbarController() {
    }
}

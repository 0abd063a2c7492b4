package app.requestdetails;

import inject.InstanceFactory;
import com.airbnb.mvrx.MavericksState;
import client.ViewModelCreator;
import com.airbnb.mvrx.MavericksViewModel;
import ui.snackbar.SnackbarController;

public final class DetailViewModelFactory implements ViewModelCreator {
    private final SnackbarController provider;

    DetailViewModelFactory(SnackbarController snackbarController) {
        this.provider = snackbarController;
    }

    /**
     * Wraps one factory instance, so every presenter is created through the same
     * SnackbarController.
     */
    public static InstanceFactory newInstance(SnackbarController snackbarController) {
        return InstanceFactory.create(new DetailViewModelFactory(snackbarController));
    }

    @Override // client.ViewModelCreator
    public MavericksViewModel create(MavericksState screenState) {
        SnackbarController snackbarController = this.provider;
        // The cast throws ClassCastException unless the state is a RequestListViewState; the
        // presenter comes from the controller, not a new view model here.
        RequestListViewState viewState = (RequestListViewState) screenState;
        return snackbarController.createPresenter(viewState);
    }
}

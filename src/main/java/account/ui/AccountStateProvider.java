/*
 * Creates AccountSelectionViewModel instances from an initial view state and an
 * AccountSelectionInteractor obtained from the injected factory.
 */
package account.ui;

import accountselection.AccountSelectionInteractor;
import accountselection.AccountSelectionInteractorFactory;
import inject.DependencyProvider;

public final class AccountStateProvider {
    private final Object provider;

    public AccountStateProvider(AccountSelectionInteractorFactory interactorFactory) {
        this.provider = interactorFactory;
    }

    public final AccountSelectionViewModel createState(AccountSelectionViewState accountSelectionViewState) {
        // The factory is held as Object and cast to DependencyProvider; an interactor is requested
        // on every createState call.
        AccountSelectionInteractor interactor = (AccountSelectionInteractor) ((DependencyProvider) this.provider).get();
        return new AccountSelectionViewModel(accountSelectionViewState, interactor);
    }
}

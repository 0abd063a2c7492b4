/*
 * Builds the account selection view model when view-model creation asks for one: create receives
 * the screen state, casts it, and delegates to AccountStateProvider.createState. The static create
 * wraps a new instance in an InstanceFactory for injection.
 */
package account.ui;

import com.airbnb.mvrx.MavericksState;
import client.ViewModelCreator;
import com.airbnb.mvrx.MavericksViewModel;
import inject.InstanceFactory;

/**
 * Adapts AccountStateProvider to ViewModelCreator. Any MavericksState other than
 * AccountSelectionViewState throws ClassCastException in create.
 */
public final class AccountStateFactory implements ViewModelCreator {
    private final AccountStateProvider provider;

    AccountStateFactory(AccountStateProvider accountStateProvider) {
        this.provider = accountStateProvider;
    }

    public static InstanceFactory create(AccountStateProvider accountStateProvider) {
        return InstanceFactory.create(new AccountStateFactory(accountStateProvider));
    }

    @Override // client.ViewModelCreator
    public final MavericksViewModel create(MavericksState screenState) {
        // Returns whatever model the provider builds; nothing is cached here.
        return this.provider.createState((AccountSelectionViewState) screenState);
    }
}

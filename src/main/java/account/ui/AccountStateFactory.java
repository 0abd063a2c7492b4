package account.ui;

import app.flow2.ScreenState;
import client.ViewModelCreator;
import com.airbnb.mvrx.l_2;
import di.InstanceFactory;

/**
 * Adapts AccountStateProvider to ViewModelCreator. Any ScreenState other than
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
    public final l_2 create(ScreenState screenState) {
        return this.provider.createState((AccountSelectionViewState) screenState);
    }
}

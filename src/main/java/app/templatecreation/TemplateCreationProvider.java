package app.templatecreation;

import app.viewmodels.TemplateCreationViewModel;
import app.viewmodels.TemplateCreationViewState;
import sign.repository.AccountInfoRepository;

/**
 * Creates TemplateCreationViewModel. The account info repository is pulled from its provider on
 * each create call.
 */
public final class TemplateCreationProvider {
    private final inject.DependencyProvider<AccountInfoRepository> accountInfoProvider;

    public TemplateCreationProvider(inject.DependencyProvider<AccountInfoRepository> accountInfoProvider) {
        this.accountInfoProvider = accountInfoProvider;
    }

    public final TemplateCreationViewModel create(TemplateCreationViewState state) {
        return new TemplateCreationViewModel(state, accountInfoProvider.get());
    }
}

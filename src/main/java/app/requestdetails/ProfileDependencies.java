/*
 * Holds ten dependency providers for the settings screen and turns an HsSettingsViewState into an
 * HsSettingsViewModel. The constructor only stores the providers, and createProfile resolves every
 * one of them on each call, so each new view model gets whatever instances the providers hand out
 * at that moment. ProfileViewModelFactory calls createProfile with the screen state.
 */
package app.requestdetails;

import analytics.events.EventTracker;
import app.auth4.AuthService;
import app.common.StringSource;
import app.iap.BillingActions;
import app.di.VersionLabelProvider;
import app.model.UserState;
import build.BuildInfo;
import sign.repository.AccountInfoRepository;
import app.dialog2.SuspendTask;
import app.upgrade.UpgradePlanInteractor;
import providers.DependencyProvider;

public final class ProfileDependencies {
    private final DependencyProvider<AuthService> authService;
    private final DependencyProvider<BillingActions> billingActions;
    private final DependencyProvider<BuildInfo> buildInfo;
    private final DependencyProvider<EventTracker> eventTracker;
    private final DependencyProvider<AccountInfoRepository> requestStore;
    private final DependencyProvider<UpgradePlanInteractor> settingsRepository;
    private final DependencyProvider<StringSource> stringSource;
    private final DependencyProvider<SuspendTask> suspendTask;
    private final DependencyProvider<String> versionLabelProvider;
    private final DependencyProvider<UserState.LoggedInUser> userState;

    /**
     * All parameters are raw except the third, a VersionLabelProvider stored as the String
     * provider, so an argument out of order compiles and fails only when createProfile uses the
     * result. The order is auth service, user, version label, event tracker, account info,
     * billing, upgrade plan, strings, suspend task, build info.
     */
    public ProfileDependencies(DependencyProvider dependencyProvider, DependencyProvider dependencyProvider2, VersionLabelProvider dependencyProvider3, DependencyProvider dependencyProvider4, DependencyProvider dependencyProvider5, DependencyProvider dependencyProvider6, DependencyProvider dependencyProvider7, DependencyProvider dependencyProvider8, DependencyProvider dependencyProvider9, DependencyProvider dependencyProvider10) {
        this.authService = dependencyProvider;
        this.userState = dependencyProvider2;
        this.versionLabelProvider = dependencyProvider3;
        this.eventTracker = dependencyProvider4;
        this.requestStore = dependencyProvider5;
        this.billingActions = dependencyProvider6;
        this.settingsRepository = dependencyProvider7;
        this.stringSource = dependencyProvider8;
        this.suspendTask = dependencyProvider9;
        this.buildInfo = dependencyProvider10;
    }

    public HsSettingsViewModel createProfile(HsSettingsViewState settingsViewState) {
        // Arguments follow the view model constructor's order, which matches this class's
        // constructor parameter order, not its field declaration order.
        HsSettingsViewModel settingsViewModel = new HsSettingsViewModel(settingsViewState, this.authService.get(), this.userState.get(), this.versionLabelProvider.get(), this.eventTracker.get(), this.requestStore.get(), this.billingActions.get(), this.settingsRepository.get(), this.stringSource.get(), this.suspendTask.get(), this.buildInfo.get());
        return settingsViewModel;
    }
}

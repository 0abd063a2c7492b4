/*
 * Adapts ProfileDependencies to the ViewModelCreator interface. newInstance wraps a new factory in
 * an InstanceFactory, and create casts the incoming screen state and delegates view model
 * construction to createProfile.
 */
package app.requestdetails;

import inject.InstanceFactory;
import com.airbnb.mvrx.MavericksState;
import client.ViewModelCreator;
import com.airbnb.mvrx.MavericksViewModel;

public final class ProfileViewModelFactory implements ViewModelCreator {
    private final ProfileDependencies dependencies;

    ProfileViewModelFactory(ProfileDependencies profileDependencies) {
        this.dependencies = profileDependencies;
    }

    /**
     * The constructor is package-private, so code outside the package gets a factory only through
     * this InstanceFactory wrapper.
     */
    public static InstanceFactory newInstance(ProfileDependencies profileDependencies) {
        return InstanceFactory.create(new ProfileViewModelFactory(profileDependencies));
    }

    @Override // client.ViewModelCreator
    public MavericksViewModel create(MavericksState screenState) {
        ProfileDependencies profileDependencies = this.dependencies;
        // The cast throws ClassCastException unless the state is a HsSettingsViewState, so register
        // this only for settings screens.
        HsSettingsViewState settingsViewState = (HsSettingsViewState) screenState;
        return profileDependencies.createProfile(settingsViewState);
    }
}

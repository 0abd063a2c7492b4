/*
 * Gathers the view-model factory, settings, request list and details roles, every screen injector
 * and the refresh callback into one component type. A single object can then serve the home
 * activity and its fragments. The nested factory builds it without arguments.
 */
package listeners

import app.requestdetails.RemindSignersViewModelFactory
import app.requestdetails.RequestDetailsComponent
import app.requestdetails.RequestListViewModelHost
import app.requestdetails.SettingsStoreOwner
import app.requestdetails.SettingsViewModelComponent

interface HelloSignComponent :
    RemindSignersViewModelFactory,
    SettingsViewModelComponent,
    SettingsStoreOwner,
    RequestListViewModelHost,
    RequestDetailsComponent,
    HsSettingsFragmentInjector,
    RequestDetailsFragmentInjector,
    DocUploadWelcomeFragmentInjector,
    HelloSignHomeActivityInjector,
    HomeFragmentInjector,
    RefreshListener,
    RequestListFragmentInjector {

    interface HelloSignComponentFactory {
        fun create(): HelloSignComponent
    }
}

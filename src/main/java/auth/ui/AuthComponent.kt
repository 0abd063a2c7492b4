/*
 * Gathers every auth-screen injector, the action handler and the login factory into one component,
 * obtained through ComponentFactory.create, so a single object can inject each auth screen.
 */
package auth.ui

import auth.viewmodel.LoginFactoryComponent

interface AuthComponent : HelloSignAccountCreationAgreementInjector,
        HelloSignEmailLoginInjector,
        LoginSelectionInjector,
        AuthActivityInjector,
        LoginScreenInjector,
        DropboxAuthCheckingInjector,
        OnboardingValueMessageInjector,
        ActionHandler,
        LoginFactoryComponent {
    /**
     * Provides access to the [AuthComponent].
     */
    interface ComponentFactory {
        /**
         * Returns the [AuthComponent].
         */
        fun create(): AuthComponent
    }
}

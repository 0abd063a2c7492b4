/*
 * Builds a new RecaptchaInteractor on every get() from a RecaptchaHtmlRepository, a
 * CreateAccountUseCase and a LoginService. The three providers are asked in that order each time,
 * so their own scoping decides whether those instances are shared between interactors.
 */
package app.recaptcha;

import providers.InstanceFactory;
import app.account2.CreateAccountUseCase;
import auth.login.LoginService;

public final class ControllerFactory implements InstanceFactory
{
    private final javax.inject.Provider<RecaptchaHtmlRepository> stateProvider;
    private final javax.inject.Provider<CreateAccountUseCase> loaderProvider;
    private final javax.inject.Provider<LoginService> configProvider;

    public ControllerFactory(javax.inject.Provider<RecaptchaHtmlRepository> stateProvider, javax.inject.Provider<CreateAccountUseCase> loaderProvider, javax.inject.Provider<LoginService> configProvider)
    {
        this.stateProvider = stateProvider;
        this.loaderProvider = loaderProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get()
    {
        RecaptchaHtmlRepository controller = stateProvider.get();
        CreateAccountUseCase loader = loaderProvider.get();
        LoginService config = configProvider.get();

        return new RecaptchaInteractor(controller, loader, config);
    }
}

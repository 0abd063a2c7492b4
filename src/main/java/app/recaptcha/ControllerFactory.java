package app.recaptcha;

import ad.b_2;
import app.account2.CreateAccountUseCase;
import auth.login.LoginService;

public final class ControllerFactory implements b_2
{
    private final je.a_2<LoginInteractor> stateProvider;
    private final je.a_2<CreateAccountUseCase> loaderProvider;
    private final je.a_2<LoginService> configProvider;

    public ControllerFactory(je.a_2<LoginInteractor> stateProvider, je.a_2<CreateAccountUseCase> loaderProvider, je.a_2<LoginService> configProvider)
    {
        this.stateProvider = stateProvider;
        this.loaderProvider = loaderProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get()
    {
        // All three providers are resolved on each get(), in constructor order, and a new
        // RecaptchaInteractor is built each time.
        LoginInteractor controller = (LoginInteractor) stateProvider.get();
        CreateAccountUseCase loader = (CreateAccountUseCase) loaderProvider.get();
        LoginService config = (LoginService) configProvider.get();

        return new RecaptchaInteractor(controller, loader, config);
    }
}

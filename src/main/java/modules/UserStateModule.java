package modules;

/**
 * The module behind app.providers.UserSessionProvider; the factory holds it while it reads the
 * user state.
 */
public final class UserStateModule {
}

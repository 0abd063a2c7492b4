package app.devicepolicy;

/**
 * Module that binds the {@link AppComponent} of the application. ApplicationFactory builds the
 * component itself, so the module has no members of its own.
 */
public final class ApplicationModule {
}

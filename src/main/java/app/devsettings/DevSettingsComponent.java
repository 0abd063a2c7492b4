package app.devsettings;

/**
 * The module behind auth.di.MultiProvider's hosts kind; the factory checks that it is present
 * before it hands out the hosts of the dev settings.
 */
public final class DevSettingsComponent {
}

package di;

/**
 * The module behind app.factory.ApiProvider's last kind; the factory checks that it is present
 * before it hands out its flag.
 */
public final class FlagsModule {
}

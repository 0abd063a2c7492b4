package coroutines;

/**
 * The module behind app.factory.ConfigProvider's second kind; the factory checks that it is
 * present before it hands out the sign-in client id.
 */
public final class CoroutineYield {
}

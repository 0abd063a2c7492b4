/*
 * Exposes a lazily created singleton provider whose get() returns a new MasterAccountStore on
 * every call.
 */
package app.auth6;

public final class JsonMapperProvider implements providers.InstanceFactory {
    public static JsonMapperProvider getInstance() {
        return JsonMapperProvider.InstanceHolder.getInstance();
    }

    /**
     * The JVM runs this holder's initializer once, on the first getInstance() call, so INSTANCE is
     * created lazily without explicit locking.
     */
    private static final class InstanceHolder {
        private static final JsonMapperProvider INSTANCE = new JsonMapperProvider();

        static JsonMapperProvider getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public final Object get() {
        return new MasterAccountStore();
    }
}

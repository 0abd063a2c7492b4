/*
 * getInstance hands out one shared supplier, created lazily when Holder is first initialized, and
 * get() builds a new SprigSurveyClient on every call, so only the supplier is shared.
 */
package providers;

public final class SingletonSupplier implements providers.InstanceFactory {
    private static final class Holder {
        private static final SingletonSupplier INSTANCE;

        static {
            INSTANCE = new SingletonSupplier();
        }

        static SingletonSupplier getInstance() {
            return INSTANCE;
        }
    }

    public static SingletonSupplier getInstance() {
        return Holder.getInstance();
    }

    @Override
    public final Object get() {
        return new SprigSurveyClient();
    }
}

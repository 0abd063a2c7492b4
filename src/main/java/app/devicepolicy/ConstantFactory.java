package app.devicepolicy;

public final class ConstantFactory implements di.Provider {

    /**
     * Holds one shared factory, but get() still returns a new DevicePolicyChecker on every call.
     */
    static final class Holder {
        private static final ConstantFactory INSTANCE = new ConstantFactory();

        static ConstantFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override // inject.DependencyProvider
    public final Object get() {
        return new DevicePolicyChecker();
    }
}

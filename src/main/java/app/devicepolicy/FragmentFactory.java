/*
 * Its one shared instance is reached through Holder, yet get() builds a new TimingSourceImpl on
 * every call.
 */
package app.devicepolicy;

public final class FragmentFactory implements di.Provider {

    static final class Holder {
        private static final FragmentFactory INSTANCE = new FragmentFactory();

        static FragmentFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override // inject.DependencyProvider
    public final Object get() {
        return new TimingSourceImpl();
    }
}

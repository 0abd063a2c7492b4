package di;

/**
 * A provider that always returns the one instance it was created with.
 */
public final class InstanceFactory<T> implements Provider<T>, inject.DependencyProvider<T> {
    private final T instance;

    private InstanceFactory(T instance) {
        this.instance = instance;
    }

    public static <T> InstanceFactory<T> of(T instance) {
        return new InstanceFactory<>(instance);
    }

    @Override
    public T get() {
        return instance;
    }
}

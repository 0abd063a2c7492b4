package inject;

/**
 * A provider that always returns the one instance it was created with.
 */
public final class InstanceFactory<T> implements Provider<T>, DependencyProvider<T> {
    private final T instance;

    private InstanceFactory(T instance) {
        this.instance = instance;
    }

    public static <T> InstanceFactory<T> create(T instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new InstanceFactory<>(instance);
    }

    @Override
    public T get() {
        return instance;
    }
}

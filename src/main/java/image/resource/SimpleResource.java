package image.resource;

import U.f0_2;

import Z2.x_2;

public class SimpleResource<T> implements x_2<T> {
    protected final T data;

    public SimpleResource(T data) {
        f0_2.c(data);
        this.data = data;
    }

    @Override
    public final int a() {
        // Always 1, whatever data holds.
        return 1;
    }

    /**
     * Does nothing, and data stays referenced.
     */
    @Override
    public final void b() {
    }

    @Override
    public final Class<T> c() {
        return (Class<T>) this.data.getClass();
    }

    @Override
    public final T get() {
        return this.data;
    }
}

/*
 * Wraps one non-null object as a Glide Resource whose get returns that same object.
 */
package image.resource;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class SimpleResource<T> implements Resource<T> {
    protected final T data;

    public SimpleResource(T data) {
        // A null argument is rejected here, so get never returns null.
        Preconditions.checkNotNull(data);
        this.data = data;
    }

    @Override
    public final int getSize() {
        // The reported size is always 1, whatever the wrapped object holds.
        return 1;
    }

    /**
     * Does nothing, so the wrapped object is not released.
     */
    @Override
    public final void recycle() {
    }

    @Override
    public final Class<T> getResourceClass() {
        // Taken from the runtime type, so it may be a subclass of T.
        return (Class<T>) this.data.getClass();
    }

    @Override
    public final T get() {
        return this.data;
    }
}

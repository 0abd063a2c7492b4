package app.di;

import clock.DefaultClock;

/**
 * Returns a new DefaultClock on every get(). The module is only dereferenced, never read.
 */
public final class ModuleProvider implements providers.InstanceFactory {
    private final GeometryCollectionsKt owner;

    public ModuleProvider(GeometryCollectionsKt geometryCollectionsKt) {
        this.owner = geometryCollectionsKt;
    }

    @Override
    public final Object get() {
        this.owner.getClass();
        return new DefaultClock();
    }
}

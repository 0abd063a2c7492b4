package app.di;

import app.devicepolicy.TimingSourceImpl;

/**
 * Returns a new TimingSourceImpl (the system clock) on every get(). The module is only dereferenced, never read.
 */
public final class ModuleProvider implements providers.InstanceFactory {
    private final GeometryCollectionsKt owner;

    public ModuleProvider(GeometryCollectionsKt geometryCollectionsKt) {
        this.owner = geometryCollectionsKt;
    }

    @Override
    public final Object get() {
        this.owner.getClass();
        return new TimingSourceImpl();
    }
}

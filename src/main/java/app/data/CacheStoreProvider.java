/*
 * Supplies feature-gating storage. Each get reads a File and an s_2 value from its two providers,
 * passes each with its name to xe.l_2.f, and hands both to
 * SerializationUtilsKt.createFeatureGatingStorage. The module is used only through getClass.
 */
package app.data;

import Jd.s_2;
import app.animation.SerializationUtilsKt;
import java.io.File;
import retry.SchedulerFactory;

public final class CacheStoreProvider implements providers.InstanceFactory {
    private final AuthStateSource module;
    private final je.DependencyProvider<File> fileProvider;
    private final je.DependencyProvider<s_2> subscribeOnProvider;

    public CacheStoreProvider(AuthStateSource module, inject.InstanceFactory fileProvider, SchedulerFactory subscribeOnProvider) {
        this.module = module;
        this.fileProvider = fileProvider;
        this.subscribeOnProvider = subscribeOnProvider;
    }

    /**
     * Each call reads both providers again and calls createFeatureGatingStorage again.
     */
    @Override
    public final Object get() {
        File file = this.fileProvider.get();
        s_2 subscribeOn = this.subscribeOnProvider.get();
        this.module.getClass();
        xe.l_2.f("file", file);
        xe.l_2.f("subscribeOn", subscribeOn);
        return SerializationUtilsKt.createFeatureGatingStorage(file, subscribeOn);
    }
}

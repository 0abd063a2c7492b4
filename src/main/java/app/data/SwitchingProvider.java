/*
 * Chooses what to build from providerId. Id 0 reads a File and a scheduler and returns
 * feature-gating storage, and every other id reads an AmplitudeClient and an EventMapper and
 * returns a PapEventLogger. module and both providers are untyped, so each branch casts them. If
 * the id does not match the arguments, the result is a ClassCastException when get runs, not when
 * the object is constructed.
 */
package app.data;

import Jd.s_2;
import app.analytics4.EventMapper;
import app.analytics5.PapEventLogger;
import app.animation.SerializationUtilsKt;
import app.banner.GlyphLocals;
import java.io.File;

public final class SwitchingProvider implements providers.InstanceFactory {
    /**
     * Public and final, so it fixes the branch for the life of the instance.
     */
    public final int providerId;
    private final Object module;
    private final je.DependencyProvider firstProvider;
    private final je.DependencyProvider secondProvider;

    /**
     * Nothing is checked here; the types of module and of each provider's output must match the
     * branch that providerId selects.
     */
    public SwitchingProvider(Object module, je.DependencyProvider firstProvider, je.DependencyProvider secondProvider, int providerId) {
        this.providerId = providerId;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        int providerId = this.providerId;
        je.DependencyProvider secondProvider = this.secondProvider;
        je.DependencyProvider firstProvider = this.firstProvider;
        Object module = this.module;

        switch (providerId) {
            case 0: {
                // For id 0, module must be a FileCacheModule, firstProvider must yield a File and
                // secondProvider an s_2.
                FileCacheModule cacheModule = (FileCacheModule) module;
                File file = (File) firstProvider.get();
                s_2 subscribeOn = (s_2) secondProvider.get();
                // The module is used only through getClass before the storage is built; the file
                // and scheduler are each passed with their name to xe.l_2.f.
                cacheModule.getClass();
                xe.l_2.f("file", file);
                xe.l_2.f("subscribeOn", subscribeOn);
                return SerializationUtilsKt.createFeatureGatingStorage(file, subscribeOn);
            }
            // Every id other than 0 lands here, not just one value. module must be GlyphLocals,
            // firstProvider must yield an AmplitudeClient and secondProvider an EventMapper.
            default: {
                GlyphLocals glyphLocals = (GlyphLocals) module;
                com.amplitude.api.AmplitudeClient amplitudeClient = (com.amplitude.api.AmplitudeClient) firstProvider.get();
                EventMapper eventMapper = (EventMapper) secondProvider.get();
                glyphLocals.getClass();
                xe.l_2.f("amplitudeClient", amplitudeClient);
                // The EventMapper is passed under the name logEnricher.
                xe.l_2.f("logEnricher", eventMapper);
                return new PapEventLogger(amplitudeClient, eventMapper);
            }
        }
    }
}

/*
 * One provider class with two modes fixed by the chosen constructor: kind 0 builds a
 * FeatureDataCache from a Cache and a Scheduler, and kind 1 returns the "userleap"
 * SharedPreferences from a Context. get() switches on kind, and every value other than 0 takes the
 * preferences branch. Each call asks the stored factory again, so nothing is cached here.
 */
package app.features;

import android.content.Context;
import android.content.SharedPreferences;
import app.cache2.Cache;
import app.rx.SubjectFactory;
import survey.SurveyPreferencesModule;

public final class PreferencesProvider implements providers.InstanceFactory {
    /**
     * Set only by the constructors: 0 for the cache mode, 1 for the preferences mode.
     */
    public final int kind;
    /**
     * Holds a SubjectFactory in mode 0 or a SurveyPreferencesModule in mode 1, and get() casts it
     * to match.
     */
    private final Object argument;
    /**
     * Supplies a Cache in mode 0 and a Context in mode 1.
     */
    private final javax.inject.Provider factory;

    public PreferencesProvider(javax.inject.Provider factory, SubjectFactory subjectFactory) {
        this.kind = 0;
        this.factory = factory;
        this.argument = subjectFactory;
    }

    public PreferencesProvider(SurveyPreferencesModule module, javax.inject.Provider factory) {
        this.kind = 1;
        this.argument = module;
        this.factory = factory;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object obj = this.argument;
        javax.inject.Provider provider = this.factory;
        switch (i) {
            case 0: {
                Cache cache = (Cache) provider.get();
                // The SubjectFactory stored by the first constructor is used as a javax.inject.Provider here, so
                // it must implement it.
                io.reactivex.rxjava3.core.Scheduler subject = (io.reactivex.rxjava3.core.Scheduler) ((javax.inject.Provider) obj).get();
                return new FeatureDataCache(cache, subject);
            }
            default:
                Context context = (Context) provider.get();
                ((SurveyPreferencesModule) obj).getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                // Mode 0 is Context.MODE_PRIVATE, as the check message records; the file name is
                // fixed, so every call returns the same preferences file.
                SharedPreferences sharedPreferences = context.getSharedPreferences("userleap",
                        0);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences,
                        "context.getSharedPrefere\u2026p\", Context.MODE_PRIVATE)");
                return sharedPreferences;
        }
    }
}

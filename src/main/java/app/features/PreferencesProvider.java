package app.features;

import android.content.Context;
import android.content.SharedPreferences;
import app.cache2.Cache;
import app.rx.SubjectFactory;
import survey.SurveyPreferencesModule;

/**
 * kind is fixed by the constructor used: 0 builds a FeatureDataCache, 1 returns the "userleap"
 * preferences. The two constructors take factory in opposite positions.
 */
public final class PreferencesProvider implements providers.InstanceFactory {
    public final int kind;
    private final Object argument;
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
                Jd.s_2 subject = (Jd.s_2) ((javax.inject.Provider) obj).get();
                return new FeatureDataCache(cache, subject);
            }
            default:
                Context context = (Context) provider.get();
                ((SurveyPreferencesModule) obj).getClass();
                xe.l_2.f("context", context);
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences("userleap",
                        0);
                xe.l_2.e("context.getSharedPrefere\u2026p\", Context.MODE_PRIVATE)",
                        sharedPreferences);
                return sharedPreferences;
        }
    }
}

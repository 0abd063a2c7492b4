package app.features;

import app.devicepolicy.TimingSource;
import app.features.gating.TalreRelListener;

/**
 * Builds a new FeatureRepository on every get(), asking each provider once, in field order.
 */
public final class LoaderFactory implements ad.b_2 {
    private final je.a_2<String> nameProvider;
    private final je.a_2<WebServiceClient> listProvider;
    private final je.a_2<FeatureStore> configProvider;
    private final je.a_2<TimingSource> settingsProvider;
    private final je.a_2<TalreRelListener> infoProvider;
    private final je.a_2<Integer> limitProvider;

    public LoaderFactory(je.a_2 nameProvider, je.a_2 listProvider, je.a_2 configProvider, ad.c_2 settingsProvider, ad.b_2 infoProvider, ad.b_2 limitProvider) {
        this.nameProvider = nameProvider;
        this.listProvider = listProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.infoProvider = infoProvider;
        this.limitProvider = limitProvider;
    }

    @Override
    public final Object get() {
        // limitProvider must not yield null, since unboxing it with intValue() would throw
        // NullPointerException.
        return new FeatureRepository(this.nameProvider.get(), this.listProvider.get(), this.configProvider.get(), this.settingsProvider.get(), this.infoProvider.get(), this.limitProvider.get().intValue());
    }
}

package app.features;

import app.features.gating.FeatureGatingRepositoryData;
import com.dropbox.core.docscanner_new.activity.views.PageEditorView;
import T3.ListenerBus;

/**
 * One mapper serves both interfaces; apply_2 casts its result to FeatureGatingRepositoryData,
 * while apply discards it.
 */
public final class CallbackAdapterP implements Nd.e_2, ListenerBus.Consumer {
    public final we.l_2 mapper;

    public CallbackAdapterP(we.l_2 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply_2(Object input) {
        we.l_2 function = this.mapper;
        xe.l_2.f("$tmp0", function);
        return (FeatureGatingRepositoryData) function.u(input);
    }

    @Override
    public final void apply(Object input) {
        int initialIndex = PageEditorView.initialIndex;
        we.l_2 function = this.mapper;
        xe.l_2.f("$tmp0", function);
        function.u(input);
    }
}

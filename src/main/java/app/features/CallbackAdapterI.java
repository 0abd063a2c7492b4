/*
 * Lets one stored target act as any of three callback interfaces. Each method casts the target to
 * the type it needs, so an instance works only through the methods whose cast matches that target.
 */
package app.features;

import T3.ListenerBus;
import com.dropbox.core.docscanner_new.activity.views.PageEditorView;
import java.util.Map;

public final class CallbackAdapterI implements Nd.e_2, ListenerBus.Consumer, androidx.concurrent.futures.b_2.c_2 {
    public final Object target;

    public CallbackAdapterI(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply_2(Object input) {
        we.l_2 function = (we.l_2) this.target;
        xe.l_2.f("$tmp0", function);
        // A non-null result that is not a Map throws ClassCastException here.
        return (Map) function.u(input);
    }

    @Override
    public final void apply(Object input) {
        we.l_2 function = (we.l_2) this.target;
        int initialIndex = PageEditorView.initialIndex;
        xe.l_2.f("$tmp0", function);
        function.u(input);
    }

    @Override
    public final String b(androidx.concurrent.futures.b_2.a_2 completer) {
        B.m_2.e((B.m_2) this.target, completer);
        return "YuvToJpegProcessor-close";
    }
}

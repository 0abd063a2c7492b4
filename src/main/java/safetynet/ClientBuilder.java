package safetynet;

import android.content.Context;
import android.os.Looper;

/**
 * Builds the connection client. The options argument is not passed on, only context, looper,
 * settings and callbacks.
 */
final class ClientBuilder extends tb.a_2.a_3<Pb.l_2, tb.a_2.c_2.c_3> {

    @Override
    public final tb.a_2.e_2 a(Context context, Looper looper, vb.c_2 settings, tb.a_2.c_2 options,
                          tb.d_2.a_2 connectionCallbacks, tb.d_2.b_2 connectionFailedListener) {
        return new Pb.l_2(context, looper, settings, connectionCallbacks, connectionFailedListener);
    }
}

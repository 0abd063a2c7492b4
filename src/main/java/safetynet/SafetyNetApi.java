package safetynet;

import android.app.Application;

/**
 * Holds one shared API descriptor built once in the static block. createClient builds a new client
 * on every call.
 */
public final class SafetyNetApi {

    @Deprecated
    public static final tb.a_2<tb.a_2.c_2.c_3> api;

    static {
        tb.a_2.f_2<Pb.l_2> key = new tb.a_2.f_2<>();
        ClientBuilder builder = new ClientBuilder();
        api = new tb.a_2<>("SafetyNet.API", builder, key);
        new Pb.i_2();
    }

    public static SafetyNetClient createClient(Application application) {
        return new SafetyNetClient(application);
    }
}

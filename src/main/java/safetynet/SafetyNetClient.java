package safetynet;

import M.c0_2;

import android.app.Application;

public final class SafetyNetClient extends tb.c_2<tb.a_2.c_2.c_3> {

    /**
     * Package-private, so callers go through SafetyNetApi.createClient. The third argument is
     * always null.
     */
    SafetyNetClient(Application app) {
        super(app, SafetyNetApi.api, null, new c0_2());
    }
}

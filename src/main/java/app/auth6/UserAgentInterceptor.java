package app.auth6;

import eg.B_2;
import eg.u_2;
import eg.y;

public final class UserAgentInterceptor implements u_2 {
    private final String userAgent;

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public final B_2 a(jg.f_2 chain) {
        y request = chain.k();
        // Throws NullPointerException here if the chain yields no request.
        request.getClass();
        y.a_2 builder = new y.a_2(request);
        // The request is rebuilt from the original with this header set, and the rebuilt one is
        // passed on.
        builder.c("User-Agent", this.userAgent);
        return chain.i(builder.b());
    }
}

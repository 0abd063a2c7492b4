package api.manager;

import java.util.Arrays;

public final class ApiKey<O extends tb.a_2.c_2> {
    private final tb.a_2<O> api;
    private final String name;
    private final O options;
    private final int hash;

    private ApiKey(tb.a_2<O> api, O o, String str) {
        this.api = api;
        this.options = o;
        this.name = str;
        // The hash is computed once from the same three fields that equals compares, so equal keys
        // always hash alike.
        this.hash = Arrays.hashCode(new Object[]{api, o, str});
    }

    public static <O extends tb.a_2.c_2> ApiKey<O> of(tb.a_2<O> api, O o, String str) {
        return new ApiKey<>(api, o, str);
    }

    public final String getName() {
        return this.api.b();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey apiKey = (ApiKey) obj;
        // Both the API and the options must match, and the name as well.
        return vb.l_2.a(this.api, apiKey.api) && vb.l_2.a(this.options, apiKey.options) && vb.l_2.a(this.name, apiKey.name);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}

/*
 * Immutable map key that identifies a client by its API, options and name. equals compares all
 * three values, and the hash is computed once from the same three, so equal keys always share a
 * hash.
 */
package api.manager;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class ApiKey<O extends Api.ApiOptions> {
    private final Api<O> api;
    private final String name;
    private final O options;
    private final int hash;

    private ApiKey(Api<O> api, O o, String str) {
        this.api = api;
        this.options = o;
        this.name = str;
        // Arrays.hashCode accepts null elements, so null options or a null name still give a hash.
        this.hash = Arrays.hashCode(new Object[]{api, o, str});
    }

    public static <O extends Api.ApiOptions> ApiKey<O> of(Api<O> api, O o, String str) {
        return new ApiKey<>(api, o, str);
    }

    /**
     * Returns the API's own name, not the name passed to of.
     */
    public final String getName() {
        return this.api.getName();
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
        return Objects.equal(this.api, apiKey.api) && Objects.equal(this.options, apiKey.options) && Objects.equal(this.name, apiKey.name);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}

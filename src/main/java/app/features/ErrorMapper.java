package app.features;

import app.features.gating.FeatureGatingRepositoryData;
import java.util.HashMap;

public final class ErrorMapper implements Nd.e_2 {
    /**
     * Maps any Throwable to an empty result: two empty maps, FALSE and 0L; a non-Throwable throws
     * ClassCastException.
     */
    @Override
    public Object apply_2(final Object error) {
        xe.l_2.f("it", (Throwable) error);
        return new FeatureGatingRepositoryData(new HashMap(), new HashMap(), Boolean.FALSE, 0L);
    }

    public static String concat(final String str, final String str2) {
        return str + str2;
    }
}

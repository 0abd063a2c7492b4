/*
 * Turns any Throwable into a FeatureGatingRepositoryData built from two new empty maps,
 * Boolean.FALSE and 0L, ignoring what the error says; concat just joins two strings.
 */
package app.features;

import app.features.gating.FeatureGatingRepositoryData;
import java.util.HashMap;

public final class ErrorMapper implements io.reactivex.rxjava3.functions.Function<Object, Object> {
    @Override
    public Object apply(final Object error) {
        // A non-Throwable argument throws ClassCastException before the null check runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Throwable) error, "it");
        return new FeatureGatingRepositoryData(new HashMap(), new HashMap(), Boolean.FALSE, 0L);
    }

    public static String concat(final String str, final String str2) {
        return str + str2;
    }
}

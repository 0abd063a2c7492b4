// Stand-in for Amplitude Experiment (com.amplitude.experiment); Experiment.java says where variants
// come from. Only the members this app calls.
package com.amplitude.experiment;

import java.util.Collections;
import java.util.Map;

/**
 * Keeps the eight settings exactly as passed, with no defaults or checks applied; Defaults holds
 * values only for the fallback variant, initial variants and source.
 */
public class ExperimentConfig {
    public final boolean debug;
    public final Variant fallbackVariant;
    public final Map<String, Variant> initialVariants;
    public final Source source;
    public final String serverUrl;
    public final long fetchTimeoutMillis;
    public final boolean retryFetchOnFailure;
    public final ExperimentUserProvider userProvider;

    public ExperimentConfig(boolean debug, Variant fallbackVariant, Map<String, Variant> initialVariants, Source source,
            String serverUrl, long fetchTimeoutMillis, boolean retryFetchOnFailure, ExperimentUserProvider userProvider) {
        this.debug = debug;
        this.fallbackVariant = fallbackVariant;
        this.initialVariants = initialVariants;
        this.source = source;
        this.serverUrl = serverUrl;
        this.fetchTimeoutMillis = fetchTimeoutMillis;
        this.retryFetchOnFailure = retryFetchOnFailure;
        this.userProvider = userProvider;
    }

    public static final class Defaults {
        public static final Variant FALLBACK_VARIANT = new Variant(null, null);
        public static final Map<String, Variant> INITIAL_VARIANTS = Collections.emptyMap();
        public static final Source SOURCE = Source.LOCAL_STORAGE;

        private Defaults() {
        }
    }
}

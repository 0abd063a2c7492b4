// Stand-in for Amplitude Experiment (com.amplitude.experiment). The experiment server is not reached
// here: a fetch completes at once with no variants from the server, so every flag keeps its initial
// variant. Only the members this app calls.
package com.amplitude.experiment;

import android.app.Application;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class Experiment {
    private Experiment() {
    }

    public static ExperimentClient initialize(Application application, String apiKey, ExperimentConfig config) {
        return new StandInClient(config);
    }

    private static final class StandInClient implements ExperimentClient {
        private final ExperimentConfig config;

        StandInClient(ExperimentConfig config) {
            this.config = config;
        }

        @Override
        public Future<ExperimentClient> fetch(ExperimentUser user) {
            return CompletableFuture.completedFuture(this);
        }

        @Override
        public Map<String, Variant> all() {
            return Collections.unmodifiableMap(new LinkedHashMap<>(config.initialVariants));
        }

        @Override
        public Variant variant(String key) {
            Variant variant = all().get(key);
            return variant != null ? variant : config.fallbackVariant;
        }
    }
}

// Stand-in for Amplitude Experiment (com.amplitude.experiment). The experiment service is the one at
// the setting "hellosign.api.baseUrl" (the API server stand-in answers GET /experiment/variants from
// its seed); without that setting there is no service to reach and a fetch fails as offline. Only the
// members this app calls.
package com.amplitude.experiment;

import android.app.Application;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import org.json.JSONObject;

/**
 * Variants live only in memory, never in the local storage the real SDK keeps, and all() lays
 * fetched variants over the config's initial ones whatever source says.
 */
public final class Experiment {
    private Experiment() {
    }

    public static ExperimentClient initialize(Application application, String apiKey, ExperimentConfig config) {
        return new StandInClient(apiKey, config);
    }

    private static final class StandInClient implements ExperimentClient {
        private final String apiKey;
        private final ExperimentConfig config;
        private volatile Map<String, Variant> fetched = Collections.emptyMap();

        StandInClient(String apiKey, ExperimentConfig config) {
            this.apiKey = apiKey;
            this.config = config;
        }

        @Override
        public Future<ExperimentClient> fetch(ExperimentUser user) {
            return CompletableFuture.supplyAsync(() -> {
                fetched = variantsOf(user);
                return this;
            });
        }

        /** Asks the service for the user's variants: a JSON object of flag keys to variant values. */
        private Map<String, Variant> variantsOf(ExperimentUser user) {
            String base = System.getProperty("hellosign.api.baseUrl");
            if (base == null) {
                throw new IllegalStateException("No experiment service to reach");
            }
            try {
                // The address comes from the setting rather than config.serverUrl, only the user
                // id is sent, and retryFetchOnFailure, source and debug are never read.
                HttpURLConnection connection = (HttpURLConnection) new URL(base.replaceAll("/+$", "")
                        + "/experiment/variants?user_id=" + URLEncoder.encode(String.valueOf(user.userId), "UTF-8")).openConnection();
                connection.setRequestProperty("Authorization", "Api-Key " + apiKey);
                connection.setConnectTimeout((int) config.fetchTimeoutMillis);
                connection.setReadTimeout((int) config.fetchTimeoutMillis);
                try (InputStream in = connection.getInputStream()) {
                    JSONObject body = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    Map<String, Variant> variants = new LinkedHashMap<>();
                    for (Iterator<String> keys = body.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        variants.put(key, new Variant(body.getString(key)));
                    }
                    return variants;
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                throw new IllegalStateException("Experiment fetch failed", e);
            }
        }

        @Override
        public Map<String, Variant> all() {
            Map<String, Variant> all = new LinkedHashMap<>(config.initialVariants);
            all.putAll(fetched);
            return Collections.unmodifiableMap(all);
        }

        @Override
        public Variant variant(String key) {
            Variant variant = all().get(key);
            return variant != null ? variant : config.fallbackVariant;
        }
    }
}

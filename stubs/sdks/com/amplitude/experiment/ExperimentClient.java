// Stand-in for Amplitude Experiment (com.amplitude.experiment). The experiment server is not reached
// here: a fetch completes at once with no variants from the server, so every flag keeps its initial
// variant. Only the members this app calls.
package com.amplitude.experiment;

import java.util.Map;
import java.util.concurrent.Future;

public interface ExperimentClient {
    /** Fetches the variants of {@code user}; the future gives this client back when done. */
    Future<ExperimentClient> fetch(ExperimentUser user);

    /** Every variant known for the last user fetched. */
    Map<String, Variant> all();

    Variant variant(String key);
}

// Stand-in for Amplitude Experiment (com.amplitude.experiment); Experiment.java says where variants
// come from. Only the members this app calls.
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

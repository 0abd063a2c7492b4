// Stand-in for Amplitude Experiment (com.amplitude.experiment). The experiment server is not reached
// here: a fetch completes at once with no variants from the server, so every flag keeps its initial
// variant. Only the members this app calls.
package com.amplitude.experiment;

/** Where variants are read from first. */
public enum Source {
    LOCAL_STORAGE, INITIAL_VARIANTS
}

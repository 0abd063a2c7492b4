// Stand-in for Amplitude Experiment (com.amplitude.experiment); Experiment.java says where variants
// come from. Only the members this app calls.
package com.amplitude.experiment;

public interface ExperimentUserProvider {
    ExperimentUser getUser();
}

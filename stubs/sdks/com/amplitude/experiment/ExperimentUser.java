// Stand-in for Amplitude Experiment (com.amplitude.experiment). The experiment server is not reached
// here: a fetch completes at once with no variants from the server, so every flag keeps its initial
// variant. Only the members this app calls.
package com.amplitude.experiment;

/** Who variants are fetched for. */
public class ExperimentUser {
    public final String userId;
    public final String deviceId;

    ExperimentUser(String userId, String deviceId) {
        this.userId = userId;
        this.deviceId = deviceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String userId;
        private String deviceId;

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public ExperimentUser build() {
            return new ExperimentUser(userId, deviceId);
        }
    }
}

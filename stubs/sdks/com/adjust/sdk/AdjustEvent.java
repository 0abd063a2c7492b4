// Stand-in for the Adjust attribution SDK (com.adjust.sdk). The attribution back end is not rebuilt
// here: the SDK keeps its configuration, session parameters and tracked events in memory and writes
// them to the log; nothing is sent. Only the members this app calls.
package com.adjust.sdk;

public class AdjustEvent {
    final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public boolean isValid() {
        return eventToken != null && !eventToken.isEmpty();
    }
}

/*
 * Holds four flags describing a network connection: connected, metered, not roaming and validated.
 * Two states are equal when all four flags match, and the hash packs the flags into separate
 * digits so equal states hash alike. The fields are set only in the constructor.
 */
package work.constraints;

public final class NetworkState {
    private boolean connected;
    private boolean isMetered;
    private boolean isNotRoaming;
    private boolean isValidated;

    /**
     * Arguments arrive as connected, metered, not roaming, validated; swapping two silently
     * changes meaning, since all are booleans.
     */
    public NetworkState(boolean connected, boolean isMetered, boolean isNotRoaming, boolean isValidated) {
        this.connected = connected;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
        this.isValidated = isValidated;
    }

    public final boolean isConnected() {
        return this.connected;
    }

    public final boolean isNotRoaming() {
        return this.isNotRoaming;
    }

    public final boolean isValidated() {
        return this.isValidated;
    }

    public final boolean isMetered() {
        return this.isMetered;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) obj;
        // Any single differing flag makes the states unequal; no flag is ignored.
        if (this.connected != networkState.connected || this.isMetered != networkState.isMetered || this.isNotRoaming != networkState.isNotRoaming || this.isValidated != networkState.isValidated) {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Each flag adds a distinct power of 16 (1, 16, 256, 4096), so all sixteen combinations
        // hash differently. For example, connected and validated only gives 1 + 4096 = 4097.
        int hash = this.connected ? 1 : 0;
        if (this.isMetered) {
            hash += 16;
        }
        if (this.isNotRoaming) {
            hash += 256;
        }
        return this.isValidated ? hash + 4096 : hash;
    }

    @Override
    public final String toString() {
        // Flags are printed as connected, validated, metered, not roaming, which is not the
        // constructor order.
        return String.format("[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]", new Object[]{Boolean.valueOf(this.connected), Boolean.valueOf(this.isValidated), Boolean.valueOf(this.isMetered), Boolean.valueOf(this.isNotRoaming)});
    }
}

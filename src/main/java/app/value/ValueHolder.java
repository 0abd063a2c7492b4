/*
 * Immutable holder for one Payload, made through Builder. setValue stores a payload, and build
 * passes the current value into a new ValueHolder, so later setValue calls don't affect holders
 * already built.
 */
package app.value;

import annotation.KeepMember;

public final class ValueHolder {
    public static final class Builder {
        /**
         * Remains null until setValue is called, so a fresh builder yields a holder whose
         * getValue() returns null.
         */
        private Payload value = null;

        Builder() {
        }

        public final ValueHolder build() {
            ValueHolder requestData = new ValueHolder(this.value);
            return requestData;
        }

        public final void setValue(Payload value) {
            this.value = value;
        }
    }

    static {
        new Builder().build();
    }

    private final Payload value;

    ValueHolder(Payload value) {
        this.value = value;
    }

    public static Builder builder() {
        return new Builder();
    }

    @KeepMember
    public final Payload getValue() {
        return this.value;
    }
}

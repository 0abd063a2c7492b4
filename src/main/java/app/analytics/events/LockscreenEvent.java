/*
 * Defines the "lockscreen.event" event with the single flag "active" and true, recording a fixed
 * action and which UnlockMethod was used.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

/**
 * Events relating to authenticating with the lock-screen.
 */
public final class LockscreenEvent extends EventBase {
    public LockscreenEvent() {
        super("lockscreen.event", LockscreenEvent.flags, true);
    }

    public final void setActionPasswordUnlocked() {
        // Only this one action text can be set; there is no setter for another action value.
        putValue("action", "password-unlocked");
    }

    public final void setType(final UnlockMethod type) {
        // The enum's name is stored, so FINGERPRINT becomes "FINGERPRINT"; a null type throws
        // NullPointerException.
        putValue("type", type.toString());
    }

    private static final List<String> flags = Arrays.asList(
        "active"
    );
}

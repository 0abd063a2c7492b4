/*
 * Builds the "auth_ui.entry_start" analytics event with an empty flag list and false, then records
 * through setField which AuthField entry was started.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

/**
 * Auth ui entry start
 */
public final class AuthUiEntryStart extends EventBase {
    public AuthUiEntryStart() {
        super("auth_ui.entry_start", AuthUiEntryStart.flags, false);
    }

    public final void setField(final AuthField field) {
        // The enum's default name is stored, so EMAIL_ENTRY becomes "EMAIL_ENTRY"; a null field
        // throws NullPointerException before anything is stored.
        putValue("field", field.toString());
    }

    private static final List<String> flags = Arrays.asList();
}

/*
 * Analytics event for sign-up form validation errors, registered with state key active and flag
 * true. Each setter records one check as the string true or false, so an invalid email with an
 * unchecked terms box writes invalid_email true and tos_checked false.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

public final class SignUpFieldErrorEvent extends EventBase {
    private static final List<String> stateKeys = Arrays.asList(new String[]{"active"});

    public SignUpFieldErrorEvent() {
        super("auth_ui.sign_up_field_error", stateKeys, true);
    }

    public final void setInvalidEmail(boolean value) {
        putValue("invalid_email", value ? "true" : "false");
    }

    public final void setLastNameTooShort(boolean value) {
        putValue("last_name_too_short", value ? "true" : "false");
    }

    public final void setNameTooShort(boolean value) {
        putValue("name_too_short", value ? "true" : "false");
    }

    public final void setPasswordTooShort(boolean value) {
        putValue("password_too_short", value ? "true" : "false");
    }

    public final void setTosChecked(boolean value) {
        putValue("tos_checked", value ? "true" : "false");
    }
}

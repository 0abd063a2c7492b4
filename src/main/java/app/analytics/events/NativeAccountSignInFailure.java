/*
 * Defines the "auth_ui.fail_sign_in_with_dbx" event with no flags; four string setters attach an
 * error code, message, request id and source, each under its own key and callable in any order.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

/**
 * Sign in with native account failure
 */
public final class NativeAccountSignInFailure extends EventBase {
    public NativeAccountSignInFailure() {
        super("auth_ui.fail_sign_in_with_dbx", NativeAccountSignInFailure.flags, false);
    }

    public final void setErrorCode(final String error_code) {
        // The error code is a string here, so it is stored exactly as passed, unlike the int codes
        // that GooglePlayUpgradeFailure converts with Integer.toString.
        putValue("error_code", error_code);
    }

    public final void setErrorMessage(final String error_message) {
        putValue("error_message", error_message);
    }

    public final void setRequestId(final String request_id) {
        putValue("request_id", request_id);
    }

    public final void setSource(final String source) {
        // The source text is stored as given under "source".
        putValue("source", source);
    }

    private static final List<String> flags = Arrays.asList();
}

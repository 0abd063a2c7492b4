/*
 * Defines the "google_play.upgrade_failure" event with no flags; its setters turn two int fields
 * into decimal text and pass five string fields through, each under its own key. Every setter is
 * independent, so any subset can be filled before the event is used.
 */
package app.analytics.events;

import analytics.events.EventBase;
import java.util.Arrays;
import java.util.List;

/**
 * Events pertaining to an upgrade attempt via Google Play failing
 */
public final class GooglePlayUpgradeFailure extends EventBase {
    public GooglePlayUpgradeFailure() {
        super("google_play.upgrade_failure", GooglePlayUpgradeFailure.flags, false);
    }

    public final void setBillingLibraryVersion(final int billing_library_version) {
        // Integer.toString gives plain decimal text, so a value of 5 is stored as "5".
        putValue("billing_library_version", Integer.toString(billing_library_version));
    }

    public final void setErrorCode(final int error_code) {
        // Negative codes keep their sign, so -1 is stored as "-1" rather than being rejected.
        putValue("error_code", Integer.toString(error_code));
    }

    public final void setErrorMessage(final String error_message) {
        putValue("error_message", error_message);
    }

    public final void setOrigin(final String origin) {
        putValue("origin", origin);
    }

    public final void setPlanId(final String plan_id) {
        // The plan id and prior plan id go under separate keys, so swapping the two setters swaps
        // the recorded values.
        putValue("plan_id", plan_id);
    }

    public final void setPriorPlanId(final String prior_plan_id) {
        putValue("prior_plan_id", prior_plan_id);
    }

    public final void setPurchaseJourneyVersion(final String purchase_journey_version) {
        putValue("purchase_journey_version", purchase_journey_version);
    }

    private static final List<String> flags = Arrays.asList();
}

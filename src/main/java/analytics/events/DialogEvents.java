package analytics.events;

/**
 *  Event class for tracking anything pertaining to dialogs
 */

public final class DialogEvents {
    public static AnalyticsEvent forDialog(String suffix) {
        // Prefixes the suffix with "dialog.", so "shown" becomes "dialog.shown", always at debug
        // level.
        return AnalyticsEvent.forEventWithLevel("dialog.".concat(suffix), AnalyticsEvent.EventLevel.DEBUG);
    }
}

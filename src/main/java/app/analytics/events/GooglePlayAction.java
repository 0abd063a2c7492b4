/*
 * Stages of a Google Play billing flow; GooglePlayFailure stores the constant's name under
 * google_play_action.
 */
package app.analytics.events;

public enum GooglePlayAction {
    INIT,
    FETCH_PRICE,
    PURCHASE,
    QUERY_EXISTING_SUBS,
    UNKNOWN
}

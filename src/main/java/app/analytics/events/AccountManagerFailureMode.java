/*
 * Failure modes for adding an account; setFailureMode in the add_account_failed event stores the
 * constant's name, such as "ACCOUNT_NOT_ADDED".
 */
package app.analytics.events;

public enum AccountManagerFailureMode {
    ACCOUNT_NOT_ADDED,
    BOOKKEEPING_READBACK,
    ACCOUNT_ALREADY_EXISTS
}

/*
 * Enumerates seven signature request actions, from signing through two kinds of deletion.
 */
package app.actions

enum class SignatureRequestAction {
    SIGN,
    SAVE,
    SHARE,
    SAVE_OR_SHARE,
    EMAIL_REMINDER,
    DELETE_REQUEST,
    DELETE_FOR_YOU
}

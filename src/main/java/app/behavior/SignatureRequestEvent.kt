/*
 * Lists the two signature request events passed to getBehaviorState.
 */
package app.behavior

enum class SignatureRequestEvent {
    SignatureRequestSent,
    SignatureRequestDetailsViewed,
}

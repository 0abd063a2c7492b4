/*
 * Holds a required primary action, an optional secondary one, and a full action list.
 */
package app.actions

data class SignatureRequestActionState(
    val primaryAction: SignatureRequestAction,
    val secondaryAction: SignatureRequestAction?,
    val allActions: List<SignatureRequestAction>
)

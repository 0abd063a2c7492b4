/*
 * Pairs a nullable transient state with a nullable id, and equality compares both.
 */
package app.state

data class UniqueTransientState<TS>(
    val internalState: TS?,
    val uniqueId: Any?
)

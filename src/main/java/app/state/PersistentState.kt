package app.state

/**
 * The part of a screen's state that outlives its transient changes; [ViewState] holds one beside
 * the transient state. Its callers read no members, so it only marks the type.
 */
interface PersistentState

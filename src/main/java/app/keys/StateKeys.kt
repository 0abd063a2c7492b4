package app.keys

/**
 * Keys that remembered states are kept under.
 */
object StateKeys {
    /** The key a remembered state is kept under when the caller names none. */
    const val defaultKey: String = "default"
}

/*
 * Declares a single call that returns both device identifiers together.
 */
package app.device

interface IdentifierProvider {
    fun getIdentifiers(): DeviceIdentifiers
}

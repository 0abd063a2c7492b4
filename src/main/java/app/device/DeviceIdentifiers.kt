/*
 * Holds the pair of device identifiers produced by an IdentifierProvider.
 */
package app.device

data class DeviceIdentifiers(
    val id: String,
    val udid: String,
)

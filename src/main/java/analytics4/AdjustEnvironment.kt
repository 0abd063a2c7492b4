/*
 * Names the two Adjust SDK environments and the string each passes to the SDK.
 */
package analytics4

enum class AdjustEnvironment(val value: String) {
  SANDBOX("sandbox"),
  PRODUCTION("production")
}

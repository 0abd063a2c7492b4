/*
 * Names signature request events; Unknown covers wire values with no mapping.
 */
package notification2

enum class SignatureRequestEvent {
  SignatureRequestSigned,
  SignatureRequestViewed,
  SignatureRequestDeclined,
  SignatureRequestCompleted,
  Unknown
}

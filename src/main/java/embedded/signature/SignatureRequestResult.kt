/*
 * Either the created signature request's id or an optional error text.
 */
package embedded.signature

sealed class SignatureRequestResult {
  data class Success(val signatureRequestId: String) : SignatureRequestResult()

  data class Error(val errorMessage: String? = null) : SignatureRequestResult()
}

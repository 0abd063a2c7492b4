/*
 * Closed set of stateless outcomes for signature creation, meant to be matched exhaustively with
 * when.
 */
package signature.viewmodel

public sealed class SignatureCreationEvent {

  public object Loading : SignatureCreationEvent()

  public object Success : SignatureCreationEvent()

  public object Failure : SignatureCreationEvent()

  public object Empty : SignatureCreationEvent()
}

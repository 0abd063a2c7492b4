/*
 * Maps each request type to a signer status, folding both pending types into AwaitingSignature.
 */
package app.model

import com.dropbox.hellosign.api.api.model.SignatureRequestType

fun SignatureRequestType.toStatus(): SignerStatus = when (this) {
    SignatureRequestType.OutForSignature,
    SignatureRequestType.PendingYourSignature -> SignerStatus.AwaitingSignature

    SignatureRequestType.Signed -> SignerStatus.Signed

    SignatureRequestType.Declined -> SignerStatus.Declined
}

/*
 * Maps an API signature request into the app's SignatureRequestModel as the logged-in user sees
 * it. It first decides whether the request is waiting on this user, following signing order when
 * every signer has an order. From that it picks a status type, a millisecond timestamp and a
 * decline reason. Each signature then becomes a SignerModel, shown under the user's own name when
 * the address matches theirs. Sender and awaiting checks ignore case after trimming; the
 * display-name match only trims.
 */
package signature.mapping

import api.model.formfield.Signature
import api.model.formfield.Signature.Status
import api.model.formfield.SignatureRequest
import app.model.SignatureRequestModelEntity
import app.model.SignerModel
import app.model.SignerStatus
import app.model.UserState
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import com.dropbox.hellosign.api.api.model.SignatureRequestType
import kotlin.math.max

fun toSignatureRequestModel(
    signatureRequest: SignatureRequest,
    user: UserState.LoggedInUser,
): SignatureRequestModel {
    val id = signatureRequest.id.id
    val title = signatureRequest.title ?: ""
    val message = signatureRequest.message
    val requester = signatureRequest.requesterEmailAddress?.emailAddress ?: ""
    val email = user.userEmail
    val signers = signatureRequest.signatures

    // With a signing order only the first signer still awaiting signature counts.
    val awaitingCurrentSigner: Boolean = if (signatureRequest.hasSigningOrder()) {
        // Example: orders 1 signed, 2 awaiting someone else, 3 awaiting this user gives false,
        // because only signer 2 is next.
        signers
            .sortedWith(SignatureOrderComparator())
            .find { it.status == Status.AWAITING_SIGNATURE }
            ?.isAwaitingSignatureFrom(email)
            ?: false
    } else {
        // Without a full order, any signature for this user that is awaiting signature counts.
        signers.any { it.isAwaitingSignatureFrom(email) }
    }
    // Complete takes precedence over declined, and both take precedence over the pending check.
    val type = when {
        signatureRequest.isComplete == true -> SignatureRequestType.Signed
        signatureRequest.isDeclined == true -> SignatureRequestType.Declined
        awaitingCurrentSigner -> SignatureRequestType.PendingYourSignature
        else -> SignatureRequestType.OutForSignature
    }
    // A missing requester address gives false.
    val isSender = signatureRequest.requesterEmailAddress?.emailAddress?.trim()?.equals(email.trim(), true) ?: false

    val time = if (signatureRequest.isComplete == true) {
        // Times are multiplied by 1000 and the latest wins, with unsigned entries counted as -1.
        // For example, 100 and 250 give 250000. reduce requires at least one signature.
        signers.map { it.signedAt?.times(1000) ?: -1L }.reduce { acc, l -> max(acc, l) }
    } else {
        (signatureRequest.createdAt?.times(1000) ?: 0L)
    }

    val declinedReason = if (signatureRequest.isDeclined == true) {
        // The first signer with a non-null reason supplies it; otherwise the result is null.
        signers.find { it.declineReason != null }?.declineReason
    } else {
        null
    }
    val entity =
        SignatureRequestModelEntity(
            id = id,
            title = title,
            message = message,
            requesterEmail = requester,
            type = type,
            isSender = isSender,
            timestamp = time,
            declinedReason = declinedReason,
            signingUrl = signatureRequest.signingUrl
        )
    return SignatureRequestModel(
        signatureRequest = entity,
        signers = signers.mapIndexed { i, signer ->
            val signed = signer.status == Status.SIGNED || signer.status == Status.SUCCESS
            // Holds the display name: the user's own name when the addresses match after trimming,
            // case-sensitive; otherwise the signer's name, or an empty string.
            val signerEmail = run {
                val address = signer.signerEmailAddress ?: ""
                if (address.trim() == email.trim()) {
                    user.userName
                } else {
                    signer.signerName ?: ""
                }
            }
            // Without a signatureId, the id falls back to the request id combined with the
            // signer's index.
            SignerModel(
                signerId = signer.signatureId ?: (id + i),
                requestId = id,
                signerRole = signer.signerRole ?: "",
                signerName = signerEmail,
                signerEmail = signer.signerEmailAddress ?: "",
                finishedSigning = signed,
                signerStatus = when (signer.status) {
                    // A transmitting signature still counts as awaiting signature.
                    Status.AWAITING_SIGNATURE, Status.TRANSMITTING -> SignerStatus.AwaitingSignature
                    Status.DECLINED -> SignerStatus.Declined
                    Status.SUCCESS, Status.SIGNED -> SignerStatus.Signed
                    else -> SignerStatus.Unknown
                },
                order = signer.order
            )
        }
    )
}

// True when every signer has a signing order.
fun SignatureRequest.hasSigningOrder(): Boolean {
    // An empty signatures list also returns true.
    return this.signatures.all { it.order != null }
}

fun Signature.isAwaitingSignatureFrom(email: String): Boolean {
    // A null address makes the nullable equals return false, because the trimmed user email is
    // never null.
    return signerEmailAddress?.trim().equals(email.trim(), true) && status == Status.AWAITING_SIGNATURE
}

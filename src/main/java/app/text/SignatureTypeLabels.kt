package app.text

import com.dropbox.hellosign.api.api.model.SignatureRequestType
import resources.R

/**
 * The label of a request's type. A request waiting for the user's own signature reads "Waiting
 * for your signature" only with [useYourLabel]; otherwise it is labelled as out for signature.
 */
object SignatureTypeLabels {
    fun labelResource(type: SignatureRequestType, useYourLabel: Boolean): Int = when (type) {
        SignatureRequestType.PendingYourSignature ->
            if (useYourLabel) R.string.pending_your_signature_list_label else R.string.out_for_signature_list_label
        SignatureRequestType.OutForSignature -> R.string.out_for_signature_list_label
        SignatureRequestType.Declined -> R.string.declined_label
        SignatureRequestType.Signed -> R.string.completed_label
    }
}

package app.requesttype

import com.dropbox.hellosign.api.api.model.SignatureRequestType
import resources.R

/** The title string of a request type, the labels the home sections use ([isList]: shown above a list; the same labels either way). */
object RequestTypeTitles {
    fun titleFor(type: SignatureRequestType, isList: Boolean): Int = when (type) {
        SignatureRequestType.PendingYourSignature -> R.string.pending_your_signature_list_label
        SignatureRequestType.OutForSignature -> R.string.out_for_signature_list_label
        SignatureRequestType.Declined -> R.string.declined_label
        SignatureRequestType.Signed -> R.string.completed_label
    }
}

/*
 * Translates each API signature request type into the analytics request type. The when has no else
 * branch, so a new type without a branch fails to compile.
 */
package unnamed

import analytics2.RequestType
import com.dropbox.hellosign.api.api.model.SignatureRequestType

internal object SignatureStatusMapper {

    @JvmStatic
    fun mapStatus(type: SignatureRequestType) = when (type) {
        // Pending your signature counts as awaiting my signature.
        SignatureRequestType.PendingYourSignature -> RequestType.AWAITING_MY_SIGNATURE
        SignatureRequestType.OutForSignature -> RequestType.OUT_FOR_SIGNATURE
        SignatureRequestType.Signed -> RequestType.COMPLETED
        SignatureRequestType.Declined -> RequestType.DECLINED
    }
}

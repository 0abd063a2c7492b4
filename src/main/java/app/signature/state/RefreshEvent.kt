/*
 * Carries the before and after data a refresh needs to judge what changed, for the home lists or
 * one document.
 */
package app.signature.state

import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import com.dropbox.hellosign.api.api.model.SignatureRequestType

sealed interface RefreshEvent {

    data class HomeRefresh(
        val targetSignatureRequestId: String,
        val previousSignatureRequestType: SignatureRequestType,
        val current: SignatureRequestResult.Loaded
    ) : RefreshEvent

    class DocumentRefresh(
        previous: SignatureRequestModel,
        val current: SignatureRequestModel
    ) : RefreshEvent {

        /**
         * Only the previous type is kept, so equality, hash and text ignore the rest of the
         * previous model.
         */
        val previousType: SignatureRequestType = previous.type()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DocumentRefresh) return false
            return previousType == other.previousType && current == other.current
        }

        /**
         * Combines the same two fields that equals compares, so equal events hash alike.
         */
        override fun hashCode(): Int = previousType.hashCode() * 31 + current.hashCode()

        override fun toString(): String = "DocumentRefresh(previousType=$previousType, current=$current)"
    }
}

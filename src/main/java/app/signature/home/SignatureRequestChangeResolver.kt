/*
 * Decides what happened to one signature request by comparing the type it had before a refresh
 * with the type it has now. A document refresh supplies the current model directly, while a home
 * refresh must find it by id in the loaded lists. The class holds no state, so the same event
 * always yields the same change.
 */
package app.signature.home

import app.signature.state.RefreshEvent
import app.signature.state.SignatureChange
import app.signature.state.SignatureRefreshReducer
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import com.dropbox.hellosign.api.api.model.SignatureRequestType
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope

@SingleIn(clazz = AppScope::class)
class SignatureRequestChangeResolver() : SignatureRefreshReducer {

    // Only a request that was pending the user's signature can report a change.
    private fun resolveChange(
        type: SignatureRequestType,
        current: SignatureRequestModel,
    ): SignatureChange {
        return if (type == SignatureRequestType.PendingYourSignature) {
            // For example, PendingYourSignature before and Signed now gives DOCUMENT_FINISHED;
            // still PendingYourSignature now falls to NO_CHANGE.
            when (current.type()) {
                SignatureRequestType.Declined -> SignatureChange.DOCUMENT_DECLINED
                SignatureRequestType.Signed -> SignatureChange.DOCUMENT_FINISHED
                SignatureRequestType.OutForSignature -> SignatureChange.USER_SIGNED
                else -> SignatureChange.NO_CHANGE
            }
        } else {
            SignatureChange.NO_CHANGE
        }
    }

    override fun reduce(action: RefreshEvent): SignatureChange {
        return when (action) {
            is RefreshEvent.DocumentRefresh -> {
                resolveChange(
                    action.previousType,
                    action.current,
                )
            }
            is RefreshEvent.HomeRefresh -> {
                // Look up the target request among all loaded lists to find its new status.
                val oldList = buildList {
                    // A null pending list adds nothing, and because it goes first, firstOrNull
                    // prefers a pending entry when the same id appears in more than one list.
                    addAll(action.current.pendingYourSignature?.signatureList.orEmpty())
                    addAll(action.current.outForSignature.signatureList)
                    addAll(action.current.declined.signatureList)
                    addAll(action.current.completed.signatureList)
                }
                // An id found in no list yields NO_CHANGE.
                oldList.firstOrNull { it.id() == action.targetSignatureRequestId }?.let {
                    resolveChange(
                        action.previousSignatureRequestType,
                        it,
                    )
                } ?: SignatureChange.NO_CHANGE
            }
        }
    }
}

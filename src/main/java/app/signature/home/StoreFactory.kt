/*
 * Creates the store that maps each signature request type to its compressed list.
 */
package app.signature.home

import com.dropbox.hellosign.api.api.model.SignatureRequestType
import app.model.CompressedSignaturesModel
import org.mobilenativefoundation.store.store5.Store

interface StoreFactory {
    fun create(): Store<SignatureRequestType, CompressedSignaturesModel>
}

package app.signature.home

import com.dropbox.hellosign.api.api.model.SignatureRequestType
import app.model.CompressedSignaturesModel
import xg.l_2

/**
 * Supplies a store keyed by signature request type that yields compressed signature lists.
 */
interface StoreFactory {
    fun create(): l_2<SignatureRequestType, CompressedSignaturesModel>
}

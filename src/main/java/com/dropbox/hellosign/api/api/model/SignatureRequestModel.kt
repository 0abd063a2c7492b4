/*
 * Parcels a request and its signers as one unit: the request entity goes first, then the signer
 * count, then each signer, and CREATOR reads them back in exactly that order. The accessor
 * functions only forward fields of the wrapped entity.
 */
package com.dropbox.hellosign.api.api.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.model.SignatureRequestModelEntity
import app.model.SignerModel

//This class holds a signature request and its signers, so that
//both can be passed as a single object.
@Keep
data class SignatureRequestModel(
        val signatureRequest: SignatureRequestModelEntity,
        val signers: List<SignerModel>) : Parcelable {
    fun id(): String = signatureRequest.id
    fun requester(): String = signatureRequest.requesterEmail
    fun title(): String = signatureRequest.title
    fun message(): String? = signatureRequest.message
    fun declineReason(): String? = signatureRequest.declinedReason
    fun srTimestamp(): Long = signatureRequest.timestamp
    fun type(): SignatureRequestType = signatureRequest.type

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        signatureRequest.writeToParcel(dest, flags)

        // The count tells createFromParcel how many signer records follow; an empty list writes
        // zero and reads back empty.
        dest.writeInt(signers.size)

        for(signer in signers) {
            signer.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignatureRequestModel> = object : Parcelable.Creator<SignatureRequestModel> {
            override fun createFromParcel(source: Parcel): SignatureRequestModel {
                // This read must come first because the entity was written first.
                val signatureRequestModel = SignatureRequestModelEntity.CREATOR.createFromParcel(source)

                val itemCount = source.readInt()
                val signers = ArrayList<SignerModel>(itemCount)

                // Reads itemCount signers; with a count of 0 the range 0..-1 is empty, so no
                // signer is read.
                for (i in 0..itemCount - 1) {
                    signers.add(SignerModel.CREATOR.createFromParcel(source))
                }

                return SignatureRequestModel(signatureRequestModel, signers)
            }

            override fun newArray(size: Int): Array<SignatureRequestModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

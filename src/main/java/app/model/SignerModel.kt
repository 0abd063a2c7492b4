/*
 * Carries one signer of a request across Android components by writing its fields to a Parcel and
 * reading them back in the same order. writeToParcel and SignerModelCreator.createFromParcel must
 * stay in step: five strings, finishedSigning as a 0/1 int, the status through SignerStatus, then
 * a presence flag for order followed by its value. The companion CREATOR builds a new
 * SignerModelCreator on each call and delegates to it.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class SignerModel(
    val signerId: String,
    val requestId: String,
    val signerRole: String,
    val signerName: String = "",
    val signerEmail: String = "",
    val finishedSigning: Boolean = false,
    val signerStatus: SignerStatus = SignerStatus.AwaitingSignature,
    val order: Int? = null
) : Parcelable {

    /**
     * The display number is order plus one, so order 0 with name "Reviewer" gives "1. Reviewer",
     * and a null order gives the bare name; as a body property it is left out of equals and copy
     * and is not parcelled.
     */
    val displayName = order?.let {
        "${it + 1}. $signerName"
    } ?: signerName

    class SignerModelCreator : Parcelable.Creator<SignerModel> {
        override fun createFromParcel(parcel: Parcel): SignerModel {
            val signerId = parcel.readString()
            val signerRequestId = parcel.readString()
            val signerRole = parcel.readString()
            val signerName = parcel.readString()
            val signerEmail = parcel.readString()
            // Any nonzero int reads as true, which matches the 1 or 0 written in writeToParcel.
            val signerFinishedSigning = parcel.readInt() != 0
            val signerStatus = SignerStatus.CREATOR.createFromParcel(parcel)
            // A flag int comes before the value: a null order writes only 0, and order 2 writes 1
            // then 2.
            val order = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // The !! throws NullPointerException if a string was written as null.
            return SignerModel(
                signerId!!,
                signerRequestId!!,
                signerRole!!,
                signerName!!,
                signerEmail!!,
                signerFinishedSigning,
                signerStatus,
                order
            )
        }

        override fun newArray(size: Int): Array<SignerModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(signerId)
        parcel.writeString(requestId)
        parcel.writeString(signerRole)
        parcel.writeString(signerName)
        parcel.writeString(signerEmail)
        parcel.writeInt(if (finishedSigning) 1 else 0)
        signerStatus.writeToParcel(parcel, flags)
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
    }

    companion object CREATOR : Parcelable.Creator<SignerModel> {
        override fun createFromParcel(parcel: Parcel): SignerModel {
            return SignerModelCreator().createFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<SignerModel?> {
            return SignerModelCreator().newArray(size)
        }
    }
}

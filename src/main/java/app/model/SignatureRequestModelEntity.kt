/*
 * Holds one signature request's fields and derives status flags from its SignatureRequestType and
 * whether the user is the sender. It is passed through a Parcel: writeToParcel writes the nine
 * constructor values in order and stores isSender as the int 1 or 0. The creator reads them back
 * in that same order, so the two methods must change together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.dropbox.hellosign.api.api.model.SignatureRequestType

data class SignatureRequestModelEntity(
    val id: String,
    val title: String,
    val message: String?,
    val requesterEmail: String,
    val type: SignatureRequestType,
    val isSender: Boolean,
    val timestamp: Long,
    val declinedReason: String?,
    val signingUrl: String?,
) : Parcelable {

    /**
     * True only for PendingYourSignature, so OutForSignature does not count as awaiting here.
     */
    val awaitingSignature = type == SignatureRequestType.PendingYourSignature

    /**
     * isIncomplete and isIncompleteSender use the same expression, so they always hold the same
     * value.
     */
    val isIncomplete = isSender && type.incomplete

    val isIncompleteSender = isSender && type.incomplete

    val isComplete = type.complete

    class SignatureRequestModelEntityCreator : Parcelable.Creator<SignatureRequestModelEntity> {

        /**
         * message, declinedReason and signingUrl are nullable and are read as they are. Every
         * other string is wrapped in requireNotNull, which throws IllegalArgumentException if a
         * null is read.
         */
        override fun createFromParcel(parcel: Parcel) = SignatureRequestModelEntity(
            requireNotNull(parcel.readString()),
            requireNotNull(parcel.readString()),
            parcel.readString(),
            requireNotNull(parcel.readString()),
            requireNotNull(SignatureRequestType.CREATOR.createFromParcel(parcel)),
            requireNotNull(parcel.readInt() != 0),
            requireNotNull(parcel.readLong()),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<SignatureRequestModelEntity?> {
            return arrayOfNulls(size)
        }

    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(requesterEmail)
        type.writeToParcel(parcel, flags)
        // The flag is stored as an int, and the creator reads any nonzero value back as true.
        parcel.writeInt(if (isSender) 1 else 0)
        parcel.writeLong(timestamp)
        parcel.writeString(declinedReason)
        parcel.writeString(signingUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignatureRequestModelEntity> = SignatureRequestModelEntityCreator()
    }

}

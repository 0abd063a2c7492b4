/*
 * Wraps a single claim URL so it can be passed through a Parcel as one string.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class SignatureRequestDraftModel(
    val claimUrl: String
) : Parcelable {

    class SignatureRequestDraftModelCreator : Parcelable.Creator<SignatureRequestDraftModel> {
        override fun createFromParcel(parcelSignatureRequestDraftModel: Parcel): SignatureRequestDraftModel {
            return SignatureRequestDraftModel(
                parcelSignatureRequestDraftModel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SignatureRequestDraftModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcelSignatureRequestDraftModel: Parcel, flags: Int) {
        parcelSignatureRequestDraftModel.writeString(claimUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignatureRequestDraftModel> = SignatureRequestDraftModelCreator()
    }
}

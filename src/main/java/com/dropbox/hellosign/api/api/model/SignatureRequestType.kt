/*
 * Lists four request states, split into incomplete (pending your signature, out for signature) and
 * complete (signed, declined). Each value is parcelled by its name and restored with valueOf, so
 * renaming a constant breaks reading parcels written under the old name.
 */
package com.dropbox.hellosign.api.api.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class SignatureRequestType: Parcelable {
    PendingYourSignature,
    OutForSignature,
    Signed,
    Declined;

    val incomplete get() = this == PendingYourSignature || this == OutForSignature
    val complete get() = this == Signed || this == Declined

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR: Parcelable.Creator<SignatureRequestType> {
        override fun createFromParcel(source: Parcel): SignatureRequestType {
            return SignatureRequestType.valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<SignatureRequestType?> {
            return arrayOfNulls(size)
        }
    }
}

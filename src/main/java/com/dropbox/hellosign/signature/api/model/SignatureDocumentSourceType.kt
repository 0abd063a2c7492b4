/*
 * Lists where a signature document can come from, and makes each value Parcelable by writing its
 * constant name as a string and reading it back with valueOf.
 */
package com.dropbox.hellosign.signature.api.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * All the different places where a signature document can come from.
 */
@Keep
enum class SignatureDocumentSourceType: Parcelable {
    DOCS,
    PHOTO,
    CAMERA,
    SCANNER;

    class ParcelCreator : Parcelable.Creator<SignatureDocumentSourceType> {
        override fun createFromParcel(parcel: Parcel): SignatureDocumentSourceType {
            // A null string fails the non-null assertion, and an unknown name makes valueOf throw,
            // so renaming a constant breaks reading parcels that were written with the old name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<out SignatureDocumentSourceType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignatureDocumentSourceType> = ParcelCreator()
    }
}

/*
 * Holds an auth token and a uuid that can travel through Android parcels or kotlinx serialization.
 * writeToParcel writes the token and then the uuid, and CREATOR reads them back in that same
 * order, so the two methods must change together.
 */
package com.dropbox.hellosign.api.api.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DropboxAuthToken(val authToken: String, val uuid: String): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authToken)
        parcel.writeString(uuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DropboxAuthToken> = object : Parcelable.Creator<DropboxAuthToken> {
            override fun createFromParcel(parcel: Parcel): DropboxAuthToken {
                // Throws if either string was written as null.
                return DropboxAuthToken(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DropboxAuthToken?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Lists the states a signer can be in and parcels each constant by its name, so reordering
 * constants keeps old parcels readable but renaming one does not.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

enum class SignerStatus : Parcelable {
    Unknown, Signed, AwaitingSignature, Declined;

    class SignerStatusCreator : Parcelable.Creator<SignerStatus> {
        override fun createFromParcel(parcel: Parcel): SignerStatus {
            // valueOf throws IllegalArgumentException for a name no constant has, and !! throws if
            // a null string was read.
            return SignerStatus.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SignerStatus?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<SignerStatus> {
        override fun createFromParcel(parcel: Parcel): SignerStatus {
            return SignerStatusCreator().createFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<SignerStatus?> {
            return SignerStatusCreator().newArray(size)
        }
    }
}

/*
 * Pairs a checkpoint token with its provider so that it can travel through an Android Parcel and
 * later become a ThirdPartyCredential. writeToParcel writes the enum name and then the token, and
 * createFromParcel must read them back in that same order.
 */
package auth.login

import android.os.Parcel
import android.os.Parcelable
import app.auth7.ThirdPartyCredential

data class CheckpointTokenHolder(
    val type: AuthType,
    val checkpointToken: String,
) : Parcelable {

    fun toAuthToken(): ThirdPartyCredential {
        return when (type) {
            AuthType.GOOGLE -> ThirdPartyCredential.google(checkpointToken)
            AuthType.APPLE -> ThirdPartyCredential.apple(checkpointToken)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(checkpointToken)
    }

    companion object CREATOR : Parcelable.Creator<CheckpointTokenHolder> {
        /**
         * Both reads use non-null assertions, so a missing string throws. valueOf also throws if
         * the stored name is not an AuthType constant.
         */
        override fun createFromParcel(parcel: Parcel): CheckpointTokenHolder {
            return CheckpointTokenHolder(
                type = AuthType.valueOf(parcel.readString()!!),
                checkpointToken = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<CheckpointTokenHolder?> = arrayOfNulls(size)
    }
}

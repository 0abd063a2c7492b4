/*
 * Hand-written Parcelable carrying a user id and a new-account flag inside an intent extra, with
 * the static CREATOR that Android looks up. createFromParcel must read the fields in the same
 * order that writeToParcel writes them.
 */
package login.result

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class UserInfo(
  val userId: String,
  val isNewAccount: Boolean
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeString(userId)
    // compareTo(false) yields 1 for true and 0 for false, and reading treats any non-zero value as
    // true.
    out.writeInt(isNewAccount.compareTo(false))
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<UserInfo> = UserInfoCreator()
  }

  class UserInfoCreator : Parcelable.Creator<UserInfo> {

    override fun newArray(size: Int) = arrayOfNulls<UserInfo?>(size)

    override fun createFromParcel(parcel: Parcel): UserInfo =
      UserInfo(
          userId = parcel.readString()!!,
          isNewAccount = parcel.readInt() != 0,
      )
  }
}

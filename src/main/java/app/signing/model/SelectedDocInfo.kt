/*
 * Carries a chosen document's uri, name, optional local file and type, and makes it Parcelable by
 * hand. The Parcel constructor must read fields in exactly the order writeToParcel writes them.
 * The type travels as its enum name and the file as a Serializable.
 */
package app.signing.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class SelectedDocInfo(
    val uri: Uri,
    val name: String,
    val content: File?,
    val type: DocumentType
) : Parcelable {
    /**
     * A missing uri, name or type string throws on the !! operators. valueOf throws if the stored
     * name matches no DocumentType constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SelectedDocInfo::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readSerializable() as File?,
        DocumentType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeString(name)
        dest.writeSerializable(content)
        dest.writeString(type.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SelectedDocInfo> {
        override fun createFromParcel(parcel: Parcel) = SelectedDocInfo(parcel)

        override fun newArray(size: Int) = arrayOfNulls<SelectedDocInfo>(size)
    }
}

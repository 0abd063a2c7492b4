/*
 * Lists the field kinds a merge field can have and makes them Parcelable. Each constant is written
 * as its name string and read back by looking that name up again.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

enum class FieldType : Parcelable {
    TEXT,
    CHECKBOX,
    UNKNOWN;

    class FieldTypeCreator : Parcelable.Creator<FieldType> {
        override fun createFromParcel(parcelFieldType: Parcel): FieldType {
            // valueOf throws if the string matches no constant, and !! throws if a null string is
            // read.
            return FieldType.valueOf(parcelFieldType.readString()!!)
        }

        override fun newArray(size: Int): Array<FieldType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcelFieldType: Parcel, flags: Int) {
        parcelFieldType.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FieldType> = FieldTypeCreator()
    }
}

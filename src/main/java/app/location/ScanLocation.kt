/*
 * Names the places Scan can be launched from, each with its location string, and makes each value
 * Parcelable by writing its constant name and restoring it through valueOf.
 */
package app.location

import android.os.Parcel
import android.os.Parcelable
import com.dropbox.core.docscanner_new.ScanLaunchSource

/**
 * Enum for locations that Scan can be launched from.
 */
enum class ScanLocation(override val location: String) : ScanLaunchSource {
    /** The Home FAB. */
    HOME_FAB("location.home_fab"),

    /** The Add Docs FAB. */
    ADD_DOCS("location.add_documents_fab"),
    ;

    // Satisfy Parcelable
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The constant name is written rather than location, because createFromParcel looks it up
        // with valueOf.
        parcel.writeString(this.name)
    }
    companion object {
        @Suppress("MemberVisibilityCanBePrivate")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScanLocation> {
            override fun createFromParcel(parcel: Parcel): ScanLocation {
                // A null string or a name with no matching constant throws here instead of
                // yielding a value.
                return ScanLocation.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ScanLocation?> {
                return arrayOfNulls(size)
            }
        }
    }
}

// Stand-in for the maker's Dropbox path type (its own library, not fetched): a '/'-separated
// folder or file path in a Dropbox account, parcelable so screens can hand it on.
package com.dropbox.product.dbapp.path

import android.os.Parcel
import android.os.Parcelable

class DropboxPath(val path: String) : Parcelable {

    /** The path of [name] inside this folder. */
    fun child(name: String): DropboxPath = DropboxPath(path.trimEnd('/') + "/" + name)

    override fun equals(other: Any?): Boolean = other is DropboxPath && other.path.equals(path, ignoreCase = true)

    override fun hashCode(): Int = path.lowercase().hashCode()

    override fun toString(): String = path

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DropboxPath> {
            override fun createFromParcel(source: Parcel): DropboxPath = DropboxPath(source.readString() ?: "/")
            override fun newArray(size: Int): Array<DropboxPath?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds a template's title, id, signer strings, merge fields and CC entries, and parcels them in a
 * fixed order. writeToParcel writes title, id, the string list, then the merge fields and the CC
 * entries, each group preceded by its size; TemplateModelCreator reads the same sequence. Merge
 * fields are read through MergeFieldModel.CREATOR and CC entries through the creator returned by
 * parcelableCreator.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TemplateModel(
    val title: String,
    val id: String,
    val signers: List<String>,
    val mergeFieldModels: List<MergeFieldModel>,
    val ccModels: List<CCModel>
) : Parcelable {

    class TemplateModelCreator : Parcelable.Creator<TemplateModel> {
        override fun createFromParcel(parcel: Parcel): TemplateModel {
            val title = parcel.readString()
            val id = parcel.readString()
            val signers = parcel.createStringArrayList()
            val mergeFieldCount = parcel.readInt()
            val mergeFields = mutableListOf<MergeFieldModel>()
            for (i in 0 until mergeFieldCount) {
                mergeFields.add(MergeFieldModel.CREATOR.createFromParcel(parcel))
            }
            val ccCount = parcel.readInt()
            val cc = mutableListOf<CCModel>()
            for (i in 0 until ccCount) {
                cc.add(parcelableCreator<CCModel>().createFromParcel(parcel))
            }
            return TemplateModel(title!!, id!!, signers!!, mergeFields, cc)
        }

        override fun newArray(size: Int): Array<TemplateModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(id)
        parcel.writeStringList(signers)
        parcel.writeInt(mergeFieldModels.size)
        mergeFieldModels.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Writing the CC size after all the merge fields matches the read order in
        // TemplateModelCreator.
        parcel.writeInt(ccModels.size)
        ccModels.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TemplateModel> {
        override fun createFromParcel(parcel: Parcel): TemplateModel {
            return TemplateModelCreator().createFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<TemplateModel?> {
            return TemplateModelCreator().newArray(size)
        }
    }
}

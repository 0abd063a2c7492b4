/*
 * Holds a list of templates and a separate numResults, parcelled as a count, then each template
 * through TemplateModel's own parcel code, then numResults. The code does not tie numResults to
 * templates.size, so the two can differ.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class TemplateListModel(
    val templates: List<TemplateModel>,
    val numResults: Int
) : Parcelable {

    class TemplateListModelCreator : Parcelable.Creator<TemplateListModel> {
        override fun createFromParcel(parcel: Parcel): TemplateListModel {
            val templates = mutableListOf<TemplateModel>()
            // The count comes first so the loop reads exactly that many templates, leaving the
            // parcel positioned at numResults; a count of 0 yields an empty list.
            val templateCount = parcel.readInt()
            for (i in 0 until templateCount) {
                templates.add(TemplateModel.CREATOR.createFromParcel(parcel))
            }
            val numResults = parcel.readInt()
            return TemplateListModel(templates, numResults)
        }

        override fun newArray(size: Int): Array<TemplateListModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(templates.size)
        templates.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(numResults)
    }

    companion object CREATOR : Parcelable.Creator<TemplateListModel> {
        override fun createFromParcel(parcel: Parcel): TemplateListModel {
            return TemplateListModelCreator().createFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<TemplateListModel?> {
            return TemplateListModelCreator().newArray(size)
        }
    }
}

/*
 * Describes a named field with a type, a template id and a string value, and lets it be passed
 * through a Parcel. writeToParcel and the creator must use the same order: name, type, templateId,
 * value.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class MergeFieldModel(
    val name: String,
    val type: FieldType,
    val templateId: String,
    val value: String
) : Parcelable {

    /**
     * Joins the two with no separator, so name "ab" with id "c" and name "a" with id "bc" both
     * give "abc".
     */
    fun getNameAndTemplateId(): String = "$name$templateId"

    class MergeFieldModelCreator : Parcelable.Creator<MergeFieldModel> {
        override fun createFromParcel(parcelFieldModel: Parcel): MergeFieldModel {
            return MergeFieldModel(
                parcelFieldModel.readString()!!,
                FieldType.CREATOR.createFromParcel(parcelFieldModel),
                parcelFieldModel.readString()!!,
                parcelFieldModel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MergeFieldModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcelFieldType: Parcel, flags: Int) {
        parcelFieldType.writeString(name)
        // The type is written inline as its name string, and FieldType.CREATOR reads it back at
        // the same position.
        type.writeToParcel(parcelFieldType, flags)
        parcelFieldType.writeString(templateId)
        parcelFieldType.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MergeFieldModel> = MergeFieldModelCreator()
    }
}

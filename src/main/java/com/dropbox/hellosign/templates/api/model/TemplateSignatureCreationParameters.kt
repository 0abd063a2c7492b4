/*
 * Bundles the templates, signers, merge fields, CC entries, title and message for a request sent
 * from templates, and carries them across a Parcel. writeToParcel writes each list as a count
 * followed by its items, then the title and message. ParametersCreator hands the Parcel to the
 * secondary constructor, which reads the same fields back in that exact order. The set methods
 * return changed copies and leave the original unchanged.
 */
package com.dropbox.hellosign.templates.api.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.model.CCModel
import app.model.MergeFieldModel
import app.model.SignerModel
import app.model.TemplateModel

/**
 * When no title is given, it defaults to the first template's title. For example, templates titled
 * A and B give A, and an empty template list gives an empty string.
 */
@Keep
data class TemplateSignatureCreationParameters constructor(
    val templates: List<TemplateModel> = emptyList(),
    val signers: List<SignerModel> = emptyList(),
    val mergeFields: List<MergeFieldModel> = emptyList(),
    val ccModels: List<CCModel> = emptyList(),
    val title: String = templates.firstOrNull()?.title ?: "",
    val message: String = "",
) : Parcelable {
    // Entries read back as null are kept in the lists as they are.
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: android.os.Parcel) : this(
        templates = mutableListOf<TemplateModel?>().apply {
            // Each list is read as a count followed by that many items. The lists must be read in
            // the same order writeToParcel writes them, or later reads would pick up the wrong
            // data.
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(TemplateSignatureCreationParameters::class.java.classLoader))
            }
        } as List<TemplateModel>,
        signers = mutableListOf<SignerModel?>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(TemplateSignatureCreationParameters::class.java.classLoader))
            }
        } as List<SignerModel>,
        mergeFields = mutableListOf<MergeFieldModel?>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(TemplateSignatureCreationParameters::class.java.classLoader))
            }
        } as List<MergeFieldModel>,
        ccModels = mutableListOf<CCModel?>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(TemplateSignatureCreationParameters::class.java.classLoader))
            }
        } as List<CCModel>,
        title = parcel.readString()!!,
        message = parcel.readString()!!
    ) {
    }
    /**
     * Returns a copy with only the signers replaced; the other lists, the title and the message
     * carry over.
     */
    fun setSigners(newSigners: List<SignerModel>): TemplateSignatureCreationParameters =
        copy(signers = newSigners)

    fun setCCs(newCCModels: List<CCModel>): TemplateSignatureCreationParameters =
        copy(ccModels = newCCModels)

    fun setMergeFields(newMergeFields: List<MergeFieldModel>): TemplateSignatureCreationParameters =
        copy(mergeFields = newMergeFields)

    /**
     * True as soon as any template has at least one CC entry, and false when there are no
     * templates.
     */
    fun templatesHaveCCs(): Boolean {
        return !templates.none {
            it.ccModels.isNotEmpty()
        }
    }

    /**
     * Same test as templatesHaveCCs, applied to each template's merge fields.
     */
    fun templatesHaveMergeFields(): Boolean {
        return !templates.none {
            it.mergeFieldModels.isNotEmpty()
        }
    }

    /**
     * The title and message are written last and are never null, which the Parcel constructor
     * relies on when it applies !! to readString.
     */
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(templates.size)
        templates.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(signers.size)
        signers.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(mergeFields.size)
        mergeFields.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(ccModels.size)
        ccModels.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeString(title)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TemplateSignatureCreationParameters> = ParametersCreator()
    }

    class ParametersCreator : Parcelable.Creator<TemplateSignatureCreationParameters> {
        override fun createFromParcel(parcel: android.os.Parcel): TemplateSignatureCreationParameters {
            return TemplateSignatureCreationParameters(parcel)
        }

        override fun newArray(size: kotlin.Int): kotlin.Array<TemplateSignatureCreationParameters?> {
            return arrayOfNulls(size)
        }
    }
}

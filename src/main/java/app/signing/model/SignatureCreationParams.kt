/*
 * Bundles what is gathered while building a signature request so it can pass through a Parcel:
 * chosen documents, signers, an optional draft, title, message, two flags and the resulting
 * request. Every property has a default, so a bare instance has no documents or signers, empty
 * text, and isOnlyOthers set to true. writeToParcel and the Parcel constructor must stay in
 * lockstep: each list is written as its count followed by its items.
 */
package app.signing.model

import android.os.Parcel
import android.os.Parcelable
import app.model.SignatureRequestDraftModel
import app.model.SignerModel
import com.dropbox.hellosign.api.api.model.SignatureRequestModel

data class SignatureCreationParams(
    val selectedDocs: List<SelectedDocInfo> = emptyList(),
    val signers: List<SignerModel> = emptyList(),
    val signatureDraft: SignatureRequestDraftModel? = null,
    val title: String = "",
    val message: String = "",
    val isSelfSign: Boolean = false,
    val isOnlyOthers: Boolean = true,
    val createdSignature: SignatureRequestModel? = null
) : Parcelable {
    /**
     * Documents are read through SelectedDocInfo's own reader, not readParcelable, because
     * writeToParcel writes them with no class name in front. Signers are read with readParcelable,
     * which matches the writeParcelable calls that wrote them.
     */
    constructor(parcel: Parcel) : this(
        ArrayList(parcel.readInt().let { length ->
            List(length) { _ -> SelectedDocInfo.createFromParcel(parcel) }
        }),
        ArrayList(parcel.readInt().let { length ->
            List(length) { _ -> parcel.readParcelable(SignatureCreationParams::class.java.classLoader)!! }
        }),
        parcel.readParcelable(SignatureCreationParams::class.java.classLoader),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readParcelable(SignatureCreationParams::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(selectedDocs.size)
        selectedDocs.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(signers.size)
        signers.forEach { parcel.writeParcelable(it, flags) }
        // writeParcelable also encodes null, so the constructor reads the draft and the created
        // request back as nullable, without !!.
        parcel.writeParcelable(signatureDraft, flags)
        parcel.writeString(title)
        parcel.writeString(message)
        // Booleans are stored as ints; on reading, any nonzero value means true.
        parcel.writeInt(if (isSelfSign) 1 else 0)
        parcel.writeInt(if (isOnlyOthers) 1 else 0)
        parcel.writeParcelable(createdSignature, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SignatureCreationParams> {
        override fun createFromParcel(parcel: Parcel): SignatureCreationParams =
            SignatureCreationParams(parcel)

        override fun newArray(size: Int): Array<SignatureCreationParams?> = arrayOfNulls(size)
    }
}

package app.galvevo

import android.os.Parcel
import android.os.Parcelable
import app.features.ErrorMapper
import app.model.SignerModel

/**
 * A [SignerModel] with state, editable
 *
 * @property signerModel     The underlying SignerModel
 * @property emailEntryError The [SignerFieldError] for the email address field, or none if valid
 * @property nameEntryError  The [SignerFieldError] for the name field, or none if valid
 * @property isRemovable     Whether this signer is removable from the list of signers
 */
data class EditableSignerModel(
    val signerModel: SignerModel,
    val emailEntryError: SignerFieldError? = null,
    val nameEntryError: SignerFieldError? = null,
    val isRemovable: Boolean = false
) : Parcelable {

    val displayName
        get() = ErrorMapper.concat(this.signerModel.requestId, this.signerModel.signerRole)

    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel exactly: signer, email error, name error, then
     * the removable flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(signerModel, flags)
        // A leading 0 or 1 marks whether the error is present, so null is never written as a
        // string. Errors are stored by enum name.
        if (emailEntryError == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(emailEntryError.name)
        }
        if (nameEntryError == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(nameEntryError.name)
        }
        // The reader treats any nonzero value as true.
        out.writeInt(if (isRemovable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<EditableSignerModel> {
        /**
         * valueOf throws on an unknown name. The !! throws if the parcel holds no signer or error
         * name.
         */
        override fun createFromParcel(parcel: Parcel): EditableSignerModel = EditableSignerModel(
            parcel.readParcelable(EditableSignerModel::class.java.classLoader)!!,
            if (parcel.readInt() == 0) null else SignerFieldError.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else SignerFieldError.valueOf(parcel.readString()!!),
            parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<EditableSignerModel?> = arrayOfNulls(size)
    }
}

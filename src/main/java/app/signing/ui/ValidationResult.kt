package app.signing.ui

import android.os.Parcel
import android.os.Parcelable
import app.galvevo.EditableSignerModel
import kotlinx.parcelize.Parcelize

/**
 * [ValidationResult] is used as the return value when running signers through the validator.
 * The return value would allow us to know if we have any building UI to display to handle
 * the failure cases and also to provide the corrected values with extra information for each
 * editable signer object to be used for the UI component.
 */
sealed class ValidationResult : Parcelable {
  /**
   * This is the corrected signer model.
   */
  @Parcelize
  data class Correct(
    val signers: List<EditableSignerModel>
  ) : ValidationResult()

  /**
   * This signifies that there are failures in the set of signer models that have been validated.
   */
  @Parcelize
  data class Errors(
    val signers: List<EditableSignerModel>
  ) : ValidationResult()
}

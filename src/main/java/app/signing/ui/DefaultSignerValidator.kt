package app.signing.ui

import app.galvevo.EditableSignerModel
import app.galvevo.SignerFieldError

/**
 * [DefaultSignerValidator] is used to make sure the signer model passes validation.  The email
 * value must be provided, it must be a valid email address and it must be unique as the
 * combination with the name.
 */
class DefaultSignerValidator : SignerValidator {
  /**
   * This method will return true if all the validation checks pass.  It guarantees we have a
   * name and a valid email value for every signer model.
   */
  override fun isValid(signers: List<EditableSignerModel>): Boolean {
    // Returns false at the first failing signer. An empty list returns true.
    signers.forEach { signer ->
      if (signer.signerModel.signerName.isEmpty()) return false
      if (signer.signerModel.signerEmail.isEmpty()) return false
      // The pattern must match the whole string, so leading or trailing spaces fail.
      if (!android.util.Patterns.EMAIL_ADDRESS.matcher(signer.signerModel.signerEmail)
          .matches()
      ) return false
    }

    return true
  }

  /**
   * This method will mark all invalid signer models with the proper error.  It will maintain the
   * user entered values and ordering while applying the error values.
   */
  override fun validate(
    signers: List<EditableSignerModel>
  ): ValidationResult {
    var allCorrect = true
    // This pass checks only the email format. Failing signers are copied with INVALID_EMAIL and
    // the rest pass unchanged, in input order.
    val validatedSigners =
      signers.mapNotNull { signer ->
        if (android.util.Patterns.EMAIL_ADDRESS.matcher(signer.signerModel.signerEmail).matches()) {
          signer
        } else {
          allCorrect = false
          signer.copy(
            emailEntryError = SignerFieldError.INVALID_EMAIL
          )
        }
      }

    var result = if (allCorrect) {
      ValidationResult.Correct(signers = validatedSigners)
    } else {
      ValidationResult.Errors(signers = validatedSigners)
    }

    // validate individual values now that email addresses are validated
    if (result is ValidationResult.Correct) {
      // if any two entries have the same email value and the same name value
      // then we show an error
      allCorrect = true
      // This block runs only when every email matched, so iterating signers sees the same models
      // as validatedSigners. Keys are name and email joined by "@@@@@". Each value holds every
      // signer with that key, plus its input index. Matching is exact, so case and spacing
      // differences count as distinct.
      val mapOfFields = mutableMapOf<String, MutableList<SortableEditableSignerModel>>()
      // find duplicates after we make sure we have valid email addresses
      // then mark all duplicates as invalid
      signers.forEachIndexed { index, signer ->
        // move the NAME and EMAIL into a single string to use as the key
        // we do this to make sure we don't have duplicates.
        val fields =
          "${signer.signerModel.signerName}@@@@@${signer.signerModel.signerEmail}"
        val sortableSigner = SortableEditableSignerModel(
          editable = signer,
          order = index
        )
        if (mapOfFields.containsKey(fields)) {
          // then we have an error on all fields
          // we must find the previous values added and mark these as invalid
          allCorrect = false
          mapOfFields[fields]?.add(sortableSigner)
          mapOfFields[fields] = mapOfFields[fields]!!.map {
            it.copy(
              editable = it.editable.copy(
                emailEntryError = SignerFieldError.EMAIL_NAME_NOT_UNIQUE,
                nameEntryError = SignerFieldError.EMAIL_NAME_NOT_UNIQUE
              )
            )
          }.toMutableList()
        } else {
          mapOfFields.getOrPut(fields) { mutableListOf() }.add(sortableSigner)
        }
      }

      // Grouping by key loses input order. Sorting by the stored index restores it, e.g. group [0,
      // 2] and group [1] come back as 0, 1, 2.
      val sortedList =
        mapOfFields.values.flatten().sortedWith(OrderComparator()).map { it.editable }
      result = if (allCorrect) ValidationResult.Correct(signers = sortedList) else ValidationResult.Errors(
        signers = sortedList
      )
    }

    return result
  }

  data class SortableEditableSignerModel(
    val editable: EditableSignerModel,
    val order: Int
  )
}

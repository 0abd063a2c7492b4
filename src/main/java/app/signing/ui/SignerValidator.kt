package app.signing.ui

import app.galvevo.EditableSignerModel

/**
 * The [SignerValidator] will be used during the signer model step to make sure the signers
 * are valid as they are entered by the user.
 */
interface SignerValidator {
  /**
   * This method will perform validation and may return an error for the individual editable field
   * where the user input is found to be invalid.  The return value of this method will always
   * represent a list of signers in the current user entry order.
   *
   * It is expected that this method will need to run through all of the signer models to properly
   * validate each individual value before moving to the subsequent step.
   */
  fun validate(signers: List<EditableSignerModel>): ValidationResult

  /**
   * This method will not attempt to mutate the signers.  It will just ensure that all signers
   * are found to be valid before moving on to the next step.
   */
  fun isValid(signers: List<EditableSignerModel>): Boolean
}

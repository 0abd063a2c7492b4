/*
 * A closed set of instructions the signer screen receives alongside the signer map.
 */
package signature.viewmodel

sealed class SignersViewEvent {
    data class ShowSignersAndEnableButtons(val enableNextButton: Boolean, val invalidateView: Boolean) : SignersViewEvent()
    data class ShowError(val enableNextButton: Boolean) : SignersViewEvent()
    object ResetSigners : SignersViewEvent()
}

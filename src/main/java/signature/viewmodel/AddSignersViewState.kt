/*
 * Holds the add-signers screen state: a view event plus the editable signers keyed by signer id.
 * EMPTY starts with one non-removable signer, built once through a lazy loader and shared by every
 * use of EMPTY.
 */
package signature.viewmodel

import app.galvevo.EditableSignerModel
import com.airbnb.mvrx.MavericksState as ScreenState
import app.galvevo.EditableSignerFactory

public data class AddSignersViewState(
  val viewData: SignersViewEvent,
  val editableSigners: Map<String, EditableSignerModel>
) : ScreenState {

  companion object {
    /**
     * EMPTY reads .value when the companion initializes, so the loader runs at that moment and
     * only once.
     */
    private val initialSigners: Lazy<Map<String, EditableSignerModel>> = lazy(InitialSignersLoader())

    val EMPTY = AddSignersViewState(
      viewData = SignersViewEvent.ShowSignersAndEnableButtons(false, true),
      editableSigners=initialSigners.value
    )
  }

  private class InitialSignersLoader(): Function0<Map<String, EditableSignerModel>> {
    override fun invoke():Map<String, EditableSignerModel> {
      return EditableSignersMapper.indexBySignerId(listOf(EditableSignerFactory.newSigner(isRemovable = false)))
    }
  }

  object EditableSignersMapper {
    /**
     * Keys by signerId. When ids repeat, the last signer in the list wins.
     */
    fun indexBySignerId(signers: List<EditableSignerModel>): Map<String, EditableSignerModel> = signers.map { it.signerModel.signerId to it }.toMap()
  }
}

package signature.viewmodel

import app.galvevo.GalveVoModel
import com.airbnb.mvrx.MavericksState as ScreenState
import app.galvevo.GalveVoFactory

public data class AddSignersViewState(
  val viewData: SignersViewEvent,
  val editableSigners: Map<String, GalveVoModel>
) : ScreenState {

  companion object {
    /**
     * Computed once on first access and shared by every later use of EMPTY.
     */
    private val initialSigners: Lazy<Map<String, GalveVoModel>> = lazy(InitialSignersLoader())

    val EMPTY = AddSignersViewState(
      viewData = SignersViewEvent.ShowSignersAndEnableButtons(false, true),
      editableSigners=initialSigners.value
    )
  }

  private class InitialSignersLoader(): Function0<Map<String, GalveVoModel>> {
    override fun invoke():Map<String, GalveVoModel> {
      return EditableSignersMapper.indexBySignerId(listOf(GalveVoFactory.newSigner(isRemovable = false)))
    }
  }

  object EditableSignersMapper {
    /**
     * Keys by signerId. When ids repeat, the last signer in the list wins.
     */
    fun indexBySignerId(signers: List<GalveVoModel>): Map<String, GalveVoModel> = signers.map { it.signerModel.signerId to it }.toMap()
  }
}

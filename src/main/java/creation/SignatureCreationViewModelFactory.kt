package creation

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import signature.viewmodel.SignatureCreationViewModel

/**
 * Makes the creation activity's view model with the saved state handle that keeps its draft.
 */
class SignatureCreationViewModelFactory(
    private val create: (SavedStateHandle) -> SignatureCreationViewModel,
) : AbstractSavedStateViewModelFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        create(handle) as T
}

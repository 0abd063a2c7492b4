package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import signature.viewmodel.AddDocsViewModel

/** Makes the add-documents screen's view model from the creation component's parts. */
class AddDocsViewModelFactory(private val create: () -> AddDocsViewModel) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
}

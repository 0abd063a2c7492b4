package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import signature.viewmodel.SignatureSuccessViewModel

/** Makes the signature-sent screen's view model from the creation component's parts. */
class SignatureSentViewModelFactory(private val create: () -> SignatureSuccessViewModel) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
}

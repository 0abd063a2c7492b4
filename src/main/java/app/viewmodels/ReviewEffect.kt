/*
 * One-off review outcomes: no effect, an error dialog with its message, or a finished signature
 * request.
 */
package app.viewmodels

import com.dropbox.hellosign.api.api.model.SignatureRequestModel

sealed class ReviewEffect {

    object NoEffect : ReviewEffect()

    data class ShowErrorDialog(val message: String) : ReviewEffect()

    data class FinishReview(val signature: SignatureRequestModel) : ReviewEffect()
}

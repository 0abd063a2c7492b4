/*
 * Turns a selection callback and one fixed request model into a no-argument function that passes
 * that model to the callback when invoked.
 */
package app.signature3

import com.dropbox.hellosign.api.api.model.SignatureRequestModel

internal class ModelClickAction(
    private val onModelSelected: (SignatureRequestModel) -> Unit, 
    private val model: SignatureRequestModel
) : Function0<Unit> {
    override fun invoke() = onModelSelected(model)
}

/*
 * Turns a type-selection callback and one fixed request type into a no-argument function that
 * passes that type to the callback when invoked.
 */
package app.signature3

import com.dropbox.hellosign.api.api.model.SignatureRequestType

internal class TypeClickAction(
    private val onTypeSelected: (SignatureRequestType) -> Unit, 
    private val requestType: SignatureRequestType
) : Function0<Unit> {
    override fun invoke() = onTypeSelected(requestType)
}

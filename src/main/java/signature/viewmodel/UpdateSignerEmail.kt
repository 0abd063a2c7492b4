/*
 * A reducer copying SelfSignSuccessViewState with the captured, possibly null, email as
 * generatedFilename.
 */
package signature.viewmodel

internal class UpdateSignerEmail(private val email: String?) : Function1<SelfSignSuccessViewState, SelfSignSuccessViewState> {
    override operator fun invoke(it: SelfSignSuccessViewState): SelfSignSuccessViewState {
        return it.copy(generatedFilename = email)
    }
}

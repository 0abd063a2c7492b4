/*
 * A SendElement that also keeps an onUndeliveredElement callback, which callUndeliveredElement
 * runs only after the superclass R() returns true.
 */
package channels

import errors.CoroutineErrors

internal class SendElementWithHandler<E>(
        element: E,
        continuation: kotlinx.coroutines.m_2<Unit>,
        @JvmField val onUndeliveredElement: (E) -> Unit
) : SendElement<E>(element, continuation) {
    override fun R(): Boolean {
        if (!super.R()) return false
        callUndeliveredElement()
        return true
    }
    override fun callUndeliveredElement() {
        val element = getElement()
        val context = continuation.context
        // A non-null exception from t_2.b is passed with the continuation's context to
        // CoroutineErrors; a null one means nothing more is done.
        val exception = kotlinx.coroutines.internal.t_2.b(onUndeliveredElement, element, null)
        if (exception != null) {
            CoroutineErrors.handleCoroutineException(context, exception)
        }
    }
}

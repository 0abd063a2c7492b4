/*
 * A pending channel send that carries one element and hands completion, failure and resume
 * attempts to its continuation. A failure uses the channel's close cause, or a new LoginInteractor
 * when that cause is null, converted by AppUtils.toFailure.
 */
package channels

import app.coroutines2.AppUtils
import app.scan.util.StringAppendHelper
import kotlinx.coroutines.Q_2
import kotlinx.coroutines.internal.l_2
import kotlinx.coroutines.internal.z_2

internal open class SendElement<E>(
        private val element: E,
        @JvmField val continuation: kotlinx.coroutines.m_2<Unit>
) : PendingSend() {
    override fun getElement(): E = element
    override fun completeResumeSend() = continuation.q()
    override fun resumeWithException(closed: ChannelClosed<*>) {
        continuation.w(AppUtils.toFailure(closed.closeCause ?: LoginInteractor()))
    }
    /**
     * A null from continuation.i returns null at once and leaves the handle untouched; handle.d
     * runs only otherwise.
     */
    override fun tryResume(handle: l_2.c_2?): z_2? {
        if (continuation.i(Unit, handle?.c) == null) {
            return null
        }
        handle?.d()
        return kotlinx.coroutines.o_2.a
    }
    override fun toString(): String = StringAppendHelper.appendObject(StringBuilder().append(javaClass.simpleName).append('@').append(Q_2.a(this)).append('('), element, ')')
}

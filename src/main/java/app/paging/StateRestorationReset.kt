/*
 * Moves the adapter's restoration policy from PREVENT to ALLOW once no restoration is pending.
 * Invoking the object and calling reset do the same thing, so it can be passed as a plain
 * callback.
 */
package app.paging

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

internal class StateRestorationReset(private val adapter: PagingDataAdapter<*, *>) : () -> Unit {

    override fun invoke() {
        reset()
    }

    fun reset() {
        // Switch from PREVENT to ALLOW unless a restoration is still pending.
        if (
            adapter.stateRestorationPolicy == RecyclerView.Adapter.StateRestorationPolicy.PREVENT &&
            !isRestorationPending(adapter)
        ) {
            // Any other current policy is left as it is, so repeated calls are harmless.
            adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
        }
    }
}

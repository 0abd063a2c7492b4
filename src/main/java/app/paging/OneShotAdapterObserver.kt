/*
 * Waits for the adapter's first inserted range, resets the restoration policy through
 * StateRestorationReset, then unregisters itself so that later insertions trigger nothing.
 */
package app.paging

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

internal class OneShotAdapterObserver(
    private val adapter: PagingDataAdapter<*, *>,
    private val restorer: StateRestorationReset
) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        restorer.reset()

        // Only the first insertion is of interest.
        adapter.unregisterAdapterDataObserver(this)
        super.onItemRangeInserted(positionStart, itemCount)
    }
}

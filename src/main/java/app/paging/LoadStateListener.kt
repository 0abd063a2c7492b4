package app.paging

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter

internal class LoadStateListener(
    private val adapter: PagingDataAdapter<*, *>,
    private val restorer: StateRestorationReset
) : (CombinedLoadStates) -> Unit {

    private var skipFirst = true

    /**
     * The first update is ignored; after that the listener resets the restoration policy and
     * removes itself once the source refresh is no longer loading.
     */
    override fun invoke(loadStates: CombinedLoadStates) {
        if (skipFirst) {
            skipFirst = false
        } else {
            // Loading and Error refresh states keep the listener registered until a later
            // NotLoading update arrives.
            if (
                loadStates.source.refresh is LoadState.NotLoading
            ) {
                restorer.reset()
                adapter.removeLoadStateListener(this)
            }
        }
    }
}

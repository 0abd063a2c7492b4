/*
 * Stand-in for AndroidX PagingDataAdapter and LoadStateAdapter: shows the items of the submitted
 * PagingData, asks it for the next page when an item near the end is bound, and reports the load
 * states to its listeners and to a load-state footer.
 */
package androidx.paging

import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val diffCallback: DiffUtil.ItemCallback<T>,
) : RecyclerView.Adapter<VH>() {
    private var generation: PagingData.Generation<*, T>? = null
    private var items: List<T> = emptyList()
    private var combined: CombinedLoadStates? = null
    private val loadStateListeners = mutableListOf<(CombinedLoadStates) -> Unit>()

    /** Shows [pagingData] and serves its page loads until a newer one is submitted (cancelled). */
    suspend fun submitData(pagingData: PagingData<T>) {
        val generation = pagingData.generation
        this.generation = generation
        coroutineScope {
            launch {
                generation.items.collect { list ->
                    if (this@PagingDataAdapter.generation === generation) showItems(list)
                }
            }
            launch {
                generation.loadStates.collect { states ->
                    if (this@PagingDataAdapter.generation === generation) dispatchLoadStates(states)
                }
            }
            launch {
                generation.start()
                for (request in generation.requests) {
                    if (request == LoadType.APPEND) generation.load(LoadType.APPEND) else generation.retry()
                }
            }
        }
    }

    private fun showItems(list: List<T>) {
        val previous = items
        items = list
        if (previous.size == list.size &&
            previous.indices.all {
                diffCallback.areItemsTheSame(previous[it], list[it]) &&
                    diffCallback.areContentsTheSame(previous[it], list[it])
            }
        ) {
            return
        }
        // The library diffs each new list with DiffUtil off the main thread; here only a pure
        // append gets a range notification, and any other change redraws everything.
        if (list.size > previous.size && previous.indices.all { diffCallback.areItemsTheSame(previous[it], list[it]) }) {
            notifyItemRangeInserted(previous.size, list.size - previous.size)
        } else {
            notifyDataSetChanged()
        }
    }

    private fun dispatchLoadStates(states: LoadStates) {
        val next = CombinedLoadStates(states.refresh, states.prepend, states.append, states, null)
        if (next == combined) return
        combined = next
        loadStateListeners.toList().forEach { it(next) }
    }

    /** The item at [position]; binding one near the end asks for the next page. */
    protected fun getItem(position: Int): T? {
        val generation = generation
        // Only the distance from the end is checked. The library also loads earlier pages when a
        // position within prefetchDistance of the start is read.
        if (generation != null && position >= items.size - 1 - generation.prefetchDistance && generation.hasMore()) {
            generation.requests.trySend(LoadType.APPEND)
        }
        return items.getOrNull(position)
    }

    override fun getItemCount(): Int = items.size

    fun refresh() {
        generation?.invalidate()
    }

    fun retry() {
        generation?.requests?.trySend(LoadType.REFRESH)
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        loadStateListeners.add(listener)
        combined?.let(listener)
    }

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        loadStateListeners.remove(listener)
    }

    fun withLoadStateFooter(footer: LoadStateAdapter<*>): ConcatAdapter {
        addLoadStateListener { footer.loadState = it.append }
        return ConcatAdapter(this, footer)
    }
}

abstract class LoadStateAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    var loadState: LoadState = LoadState.NotLoading(false)
        set(value) {
            if (field == value) return
            val before = displayLoadStateAsItem(field)
            val after = displayLoadStateAsItem(value)
            field = value
            when {
                before && !after -> notifyItemRemoved(0)
                !before && after -> notifyItemInserted(0)
                before && after -> notifyItemChanged(0)
            }
        }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        onCreateViewHolder(parent, loadState)

    final override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, loadState)

    final override fun getItemViewType(position: Int): Int = getStateViewType(loadState)

    final override fun getItemCount(): Int = if (displayLoadStateAsItem(loadState)) 1 else 0

    abstract fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): VH

    abstract fun onBindViewHolder(holder: VH, loadState: LoadState)

    open fun getStateViewType(loadState: LoadState): Int = 0

    open fun displayLoadStateAsItem(loadState: LoadState): Boolean =
        loadState is LoadState.Loading || loadState is LoadState.Error
}

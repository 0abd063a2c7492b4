/*
 * Stand-in for AndroidX Paging's Pager, PagingData and cachedIn: each PagingData is one generation
 * of a PagingSource; it loads the first page when an adapter takes it and each next page when the
 * adapter asks for an item near the end. Invalidating the source makes the Pager emit a new
 * generation.
 */
package androidx.paging

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class Pager<Key : Any, Value : Any>(
    val config: PagingConfig,
    val initialKey: Key? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>,
) {
    val flow: Flow<PagingData<Value>> = flow {
        var key: Key? = initialKey
        while (true) {
            val source = pagingSourceFactory()
            val invalidated = CompletableDeferred<Unit>()
            source.registerInvalidatedCallback { invalidated.complete(Unit) }
            val generation = PagingData.Generation(source, config, key)
            emit(PagingData(generation))
            invalidated.await()
            key = generation.refreshKey()
        }
    }
}

class PagingData<T : Any> internal constructor(internal val generation: Generation<*, T>) {

    /** The pages loaded so far from one source, and the loads that fetch more. */
    internal class Generation<Key : Any, Value : Any>(
        private val source: PagingSource<Key, Value>,
        private val config: PagingConfig,
        private val initialKey: Key?,
    ) {
        private val mutex = Mutex()
        private val pages = mutableListOf<PagingSource.LoadResult.Page<Key, Value>>()
        private var lastFailed: LoadType? = null
        private var started = false
        val items = MutableStateFlow<List<Value>>(emptyList())
        val loadStates = MutableStateFlow(
            LoadStates(LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false)),
        )
        /** Asks for the next page (APPEND) or for the failed load again (REFRESH). */
        val requests = Channel<LoadType>(Channel.CONFLATED)

        val prefetchDistance: Int get() = config.prefetchDistance

        suspend fun start() {
            if (started) return
            load(LoadType.REFRESH)
        }

        suspend fun retry() {
            when (lastFailed) {
                LoadType.REFRESH -> load(LoadType.REFRESH)
                LoadType.APPEND -> load(LoadType.APPEND)
                else -> Unit
            }
        }

        fun invalidate() {
            source.invalidate()
        }

        fun hasMore(): Boolean = pages.isNotEmpty() && pages.last().nextKey != null

        /**
         * The library builds this state around the position last accessed in the list; this stub
         * always anchors at 0, or at null when nothing is loaded, and counts no placeholders.
         */
        fun refreshKey(): Key? = source.getRefreshKey(
            PagingState(pages.toList(), if (items.value.isEmpty()) null else 0, config, 0),
        )

        /**
         * Only REFRESH and APPEND loads ever run here. Unlike the library, a non-null prevKey
         * never starts a PREPEND load, so prepend only reports whether the refresh page had a
         * prevKey.
         */
        suspend fun load(type: LoadType) {
            mutex.withLock {
                if (type == LoadType.REFRESH && started && lastFailed != LoadType.REFRESH) return
                if (type == LoadType.APPEND && !hasMore()) return
                started = true
                val params: PagingSource.LoadParams<Key> = if (type == LoadType.REFRESH) {
                    PagingSource.LoadParams.Refresh(initialKey, config.initialLoadSize, config.enablePlaceholders)
                } else {
                    PagingSource.LoadParams.Append(pages.last().nextKey!!, config.pageSize, config.enablePlaceholders)
                }
                setState(type, LoadState.Loading)
                when (val result = source.load(params)) {
                    is PagingSource.LoadResult.Page -> {
                        lastFailed = null
                        pages.add(result)
                        // The list holds only loaded data. itemsBefore and itemsAfter are ignored,
                        // so unlike the library no null placeholders appear, even with
                        // enablePlaceholders set.
                        items.value = pages.flatMap { it.data }
                        if (type == LoadType.REFRESH) {
                            loadStates.value = LoadStates(
                                LoadState.NotLoading(false),
                                LoadState.NotLoading(result.prevKey == null),
                                LoadState.NotLoading(result.nextKey == null),
                            )
                        } else {
                            setState(type, LoadState.NotLoading(result.nextKey == null))
                        }
                    }
                    is PagingSource.LoadResult.Error -> {
                        lastFailed = type
                        setState(type, LoadState.Error(result.throwable))
                    }
                    is PagingSource.LoadResult.Invalid -> source.invalidate()
                }
            }
        }

        private fun setState(type: LoadType, state: LoadState) {
            val now = loadStates.value
            loadStates.value = when (type) {
                LoadType.REFRESH -> now.copy(refresh = state)
                LoadType.PREPEND -> now.copy(prepend = state)
                LoadType.APPEND -> now.copy(append = state)
            }
        }
    }
}

/** Shares one PagingData generation among all collectors, kept while [scope] lives. */
fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    shareIn(scope, SharingStarted.Lazily, 1)


/*
 * Each load runs on the I/O dispatcher and asks the service for one type's requests at the page
 * number and load size that the pager supplies. Any exception becomes an error result instead of
 * propagating. The refresh key is worked out from the page nearest the anchor position.
 */
package sign.repository.impl

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.SignatureRequestService
import app.coroutines.DispatcherSet
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import com.dropbox.hellosign.api.api.model.SignatureRequestType
import kotlinx.coroutines.withContext

/**
 * Pages through the signature requests of one type; pages are numbered from 1.
 */
internal class SignatureRequestPagingSource(
    private val type: SignatureRequestType,
    private val api: SignatureRequestService,
    private val dispatchers: DispatcherSet,
    private val pageSize: Int,
) : PagingSource<Int, SignatureRequestModel>() {

    private val startPage = 1

    /**
     * The key comes from the neighbouring pages: a page whose prevKey is 2 gives 3, and with no
     * prevKey a nextKey of 4 gives 3.
     */
    override fun getRefreshKey(
        state: PagingState<Int, SignatureRequestModel>,
    ): Int? = state.anchorPosition?.let { anchorPosition ->
        state.closestPageToPosition(anchorPosition)?.prevKey?.inc()
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.dec()
    }

    override suspend fun load(
        params: LoadParams<Int>,
    ): LoadResult<Int, SignatureRequestModel> = withContext(dispatchers.io) {
        // A null key marks the initial load, which always starts at page 1.
        val page = params.key ?: startPage
        try {
            val response = api.listRequestsByType(type, page, params.loadSize)
            LoadResult.Page(
                data = response.signatureList,
                prevKey = if (page == startPage) null else page - 1,
                // The first load spans loadSize / pageSize pages; pages is counted at this load's size.
                nextKey = if (page >= response.pages) null else page + params.loadSize / pageSize,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}

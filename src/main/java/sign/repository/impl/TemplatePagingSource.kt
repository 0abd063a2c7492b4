/*
 * Loads templates a page at a time on the IO dispatcher, using 1-based page numbers as paging
 * keys. The key step after a load depends on how many configured pages that load covered. Any
 * thrown error is turned into LoadResult.Error instead of being propagated.
 */
package sign.repository.impl

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.SignatureRequestService
import app.coroutines.DispatcherSet
import app.model.TemplateModel
import hellosign.error.HelloSignApiException
import kotlinx.coroutines.withContext

internal class TemplatePagingSource(
    private val dispatchers: DispatcherSet,
    val api: SignatureRequestService,
    private val configPageSize: Int,
) : PagingSource<Int, TemplateModel>() {

    private val startPage = 1

    /**
     * Recovers the key of the page nearest the anchor from its neighbours, e.g. a prevKey of 3
     * gives 4; with no anchor it returns null, so the refresh starts again at page 1.
     */
    override fun getRefreshKey(
        state: PagingState<Int, TemplateModel>,
    ): Int? = state.anchorPosition?.let { anchorPosition ->
        state.closestPageToPosition(anchorPosition)?.prevKey?.inc()
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.dec()
    }

    override suspend fun load(
        params: LoadParams<Int>,
    ): LoadResult<Int, TemplateModel> = withContext(dispatchers.io) {
        // A null key means the first load, so it starts at page 1.
        val pageNumber = params.key ?: startPage
        val pageSize = params.loadSize
        try {
            val response = api
                .listTemplates(pageNumber, pageSize)

            val templates = response.templates

            // With pageNumber 1, loadSize 60 and a page size of 20, the next key is 4. An empty page
            // ends appending.
            val nextKey = if (templates.isEmpty()) {
                // End of the pagination
                null
            } else {
                // Skip ahead by the number of configured pages this load covered
                pageNumber + (params.loadSize / configPageSize)
            }

            // Page 1 has nothing before it; any later page points one page back, e.g. 4 gives 3.
            val prevKey =
                if (pageNumber == startPage) null else pageNumber - 1

            LoadResult.Page(
                data = templates,
                prevKey = prevKey,
                nextKey = nextKey,
            )
        } catch (e: HelloSignApiException) {
            // API errors and every other Throwable both become an Error result, which the Paging
            // library shows as a load failure.
            LoadResult.Error(e)
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }
}

/*
 * Loads templates from the API in two ways: a one-shot call on the IO dispatcher that wraps either
 * the response or the exception in TemplatesResult, and a Paging 3 flow whose pages come from
 * TemplatePagingSource.
 */
package sign.repository.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api.SignatureRequestService
import app.coroutines.DispatcherSet
import app.model.TemplateModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import sign.repository.TemplatesRepository
import sign.repository.TemplatesResult

class SignTemplatesRepository(val api: SignatureRequestService, val dispatchers: DispatcherSet) : TemplatesRepository {

    override suspend fun getTemplatesPaged(): TemplatesResult = withContext(dispatchers.io) {
        try {
            // Despite the method's name, only this single listTemplates(0, 1) response is
            // returned, and no further pages are requested.
            val result = api.listTemplates(0, 1)
            TemplatesResult.Success(result)
        } catch (e: Exception) {
            TemplatesResult.Failure(e)
        }
    }

    override fun getTemplates(pageSize: Int): Flow<PagingData<TemplateModel>> {
        return Pager(
            PagingConfig(pageSize = pageSize, enablePlaceholders = false),
            pagingSourceFactory = { TemplatePagingSource(dispatchers, api, pageSize) }).flow
    }
}

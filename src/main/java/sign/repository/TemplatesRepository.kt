package sign.repository

import androidx.paging.PagingData
import app.model.TemplateModel
import kotlinx.coroutines.flow.Flow

/**
 * The account's templates: the first page at once, or all of them paged.
 */
interface TemplatesRepository {
    suspend fun getTemplatesPaged(): TemplatesResult

    fun getTemplates(pageSize: Int): Flow<PagingData<TemplateModel>>
}

package sign.repository

import app.model.TemplateListModel

/**
 * A page of templates, or the failure that stopped it.
 */
sealed class TemplatesResult {
    data class Success(val templates: TemplateListModel) : TemplatesResult()

    data class Failure(val exception: Exception) : TemplatesResult()
}

package app.viewmodels

import app.model.MergeFieldModel
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.PersistState
import com.dropbox.hellosign.templates.api.model.TemplateSignatureCreationParameters

/**
 * Merge fields view state.
 */
data class MergeFieldsViewState(
    val viewData: ViewData = ViewData.ViewDataLoading,

    val params: TemplateSignatureCreationParameters = TemplateSignatureCreationParameters(),

    @PersistState
    val mergeFields: List<MergeFieldModel> = emptyList()
) : MavericksState

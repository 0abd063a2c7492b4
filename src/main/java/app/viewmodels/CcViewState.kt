package app.viewmodels

import com.airbnb.mvrx.PersistState
import com.airbnb.mvrx.MavericksState as ScreenState
import app.model.CCModel
import com.dropbox.hellosign.templates.api.model.TemplateSignatureCreationParameters

/**
 * A [ScreenState] for the 'Add Cc Emails' screen of a template.
 *
 * Exposes an [ViewDataState] to communicate what view event this should result in.
 */
data class CcViewState(
    val viewData: ViewDataState = ViewDataState.EmptyState,
    val params: TemplateSignatureCreationParameters = TemplateSignatureCreationParameters(),
    @PersistState val ccModels: List<CCModel> = emptyList(),
    val ccEmailValidation: Map<String, Boolean> = mapOf(),
    val refreshList: Boolean = true
) : ScreenState

package app.viewmodels

import app.galvevo.EditableSignerModel
import com.airbnb.mvrx.PersistState
import com.airbnb.mvrx.MavericksState as ScreenState
import com.dropbox.hellosign.templates.api.model.TemplateSignatureCreationParameters

/**
 * A [ScreenState] for adding signers.
 *
 * Exposes an [ReviewViewEvent] to communicate what view event this should result in.
 */
data class AddSignersViewState(
    val viewData: ReviewViewEvent = ReviewViewEvent.ShowSigners(false),
    val params: TemplateSignatureCreationParameters = TemplateSignatureCreationParameters(),
    @PersistState val signers: List<EditableSignerModel> = emptyList()
) : ScreenState

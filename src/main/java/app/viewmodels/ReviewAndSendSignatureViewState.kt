/*
 * Review screen state: the template request parameters being edited, and the ReviewEffect set by
 * sending, which starts as NoEffect.
 */
package app.viewmodels

import com.airbnb.mvrx.MavericksState as ScreenState
import com.dropbox.hellosign.templates.api.model.TemplateSignatureCreationParameters

data class ReviewAndSendSignatureViewState(
    val params: TemplateSignatureCreationParameters = TemplateSignatureCreationParameters(),
    val viewData: ReviewEffect = ReviewEffect.NoEffect
) : ScreenState

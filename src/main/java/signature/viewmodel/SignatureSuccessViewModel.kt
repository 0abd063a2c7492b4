/*
 * Logs the success-modal analytics event. Through delegation it also exposes the account
 * repository and the draft editor members directly on the view model, so callers reach them
 * without separate accessors.
 */
package signature.viewmodel

import androidx.lifecycle.ViewModel
import analytics.events.EventTracker
import app.signature.SignatureDraftEditor
import sign.repository.AccountInfoRepository as HsAccountInfoRepository
import zalvolor.events.ActionSurface
import zalvolor.events.PsSuccessOrBroadcastEvent
import zalvolor.events.WorkflowType

public class SignatureSuccessViewModel(
  private val analyticsLogger: EventTracker,
  private val hsAccountInfoRepository: HsAccountInfoRepository,
  private val signatureCreationParamsInteractor: SignatureDraftEditor
) : ViewModel(), HsAccountInfoRepository by hsAccountInfoRepository, SignatureDraftEditor by signatureCreationParamsInteractor

{

  fun logPsSuccessModalShown() {
    PsSuccessOrBroadcastEvent(0)
      .apply {
        // Both fields are set inside apply, so the event is complete before logTo sends it.
        setWorkflowType(WorkflowType.ONE_TIME_DOC)
        setActionSurface(ActionSurface.PS_SUCCESS_MODAL)
      }.logTo(analyticsLogger)
  }
}

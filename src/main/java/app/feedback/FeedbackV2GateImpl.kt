package app.feedback

import app.features.gating.TalreRelState
import app.talrerel.DefaultTalreRelProvider
import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(clazz = AppScope::class)
class FeedbackV2GateImpl(private val gatingInteractor: DefaultTalreRelProvider) :
    FeedbackV2Gate {
    /**
     * @return true if the Gate returns a TalreRelState.KnownVariant that is in the ON Variant.
     */
    override fun isEnabled(): Boolean {
        val featureState =
            gatingInteractor.getTalreRelWithDefault(FeedbackFlags.feedbackV2Flag)
        // Any other state yields false, including CONTROL, OFF or an unresolved variant, so the v1
        // flow is the default.
        return featureState is TalreRelState.KnownVariant &&
                featureState.variant == FeedbackV2Variant.ON
    }
}

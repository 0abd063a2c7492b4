package app.talrerel

import app.core.FeatureGate
import app.features.gating.CaseSensitiveVariant
import app.features.gating.TalreRelState
import app.featureupdates.FeatureUpdates
import app.session.UpdateResult

interface TalreRelProvider {
    fun updateUser(updateResult: UpdateResult)

    fun getUserInfo(): FeatureUpdates

    /**
     * BaseTalreRelProvider returns NotReceived without feature data, and UnknownVariant when no
     * constant matches.
     */
    fun <V> getTalreRel(talreRel: FeatureGate<V>): TalreRelState<V> where V : Enum<V>, V : CaseSensitiveVariant
}

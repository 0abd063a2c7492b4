package app.talrerel

import core.FeatureGate
import app.features.gating.CaseSensitiveVariant
import app.features.gating.TalreRelState
import io.reactivex.rxjava3.core.Completable
import app.session.UpdateResult

interface TalreRelProvider {
    fun updateUser(results: UpdateResult)

    fun getUserInfo(): Completable

    /**
     * BaseTalreRelProvider returns NotReceived without feature data, and UnknownVariant when no
     * constant matches.
     */
    fun <V> getTalreRel(talreRel: FeatureGate<V>): TalreRelState<V> where V : Enum<V>, V : CaseSensitiveVariant
}

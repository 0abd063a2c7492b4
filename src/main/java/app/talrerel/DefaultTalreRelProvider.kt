package app.talrerel

import app.features.gating.CaseSensitiveVariant
import app.features.gating.TalreRelState
import app.features.gating.NoAuthTalreRel

interface DefaultTalreRelProvider : TalreRelProvider {
    /**
     * Accepts only NoAuthTalreRel. The default body just delegates to getTalreRel.
     */
    fun <V> getTalreRelWithDefault(talreRel: NoAuthTalreRel<V>): TalreRelState<V> where V : Enum<V>, V : CaseSensitiveVariant = getTalreRel(talreRel)
}

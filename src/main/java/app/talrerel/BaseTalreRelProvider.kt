/*
 * Resolves a feature gate to a TalreRelState by looking up the gate's feature in the
 * FeatureSource, logging the served variant on the way. Updates and feature observation pass
 * straight through to the source.
 */
package app.talrerel

import core.FeatureGate
import app.features.FeatureSource
import app.features.gating.CaseSensitiveVariant
import app.features.gating.TalreRelState
import app.session.UpdateResult

abstract class BaseTalreRelProvider(
    private val repo: FeatureSource,
    private val logger: TalreRelLogger,
    private val variantComparator: VariantComparator
) : TalreRelProvider {
    override fun updateUser(results: UpdateResult) = repo.observe(results)

    override fun getUserInfo() = repo.observeFeatures()

    override fun <V> getTalreRel(talreRel: FeatureGate<V>): TalreRelState<V> where V : Enum<V>, V : CaseSensitiveVariant {
        val feature = repo.getFeature(talreRel.caseSensitiveFeatureName)
        feature?.also {
            // Any variant other than OFF is logged, including a null name, which is logged as
            // empty. A missing population id is logged as 0.
            if (it.variantName != "OFF") {
                val populationId = it.populationId ?: 0
                logger.logVariant(it.featureName, it.variantName.orEmpty(), populationId.toString())
            }
        }

        val variants = talreRel.clazz
        // With no feature data the result is NotReceived. A variant name that the comparator
        // matches to no enum constant gives UnknownVariant with the raw name. For example, "beta"
        // against constants ON and OFF gives UnknownVariant("beta").
        return feature?.let { featureData ->
            variants.enumConstants
                ?.find {
                    variantComparator.isSameVariant(featureData.variantName.orEmpty(), it.caseSensitiveVariantName)
                }
                ?.let { TalreRelState.KnownVariant(it) }
                ?: TalreRelState.UnknownVariant(featureData.variantName.orEmpty())
        } ?: TalreRelState.NotReceived()
    }
}

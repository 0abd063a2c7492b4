package app.talrerel

import app.scope.AppScope
import app.features.FeatureSource
import com.dropbox.kaiken.skeleton.scoping.SingleIn

/**
 * One per AppScope. It adds NoAuthTalreRel lookup from DefaultTalreRelProvider.
 */
@SingleIn(AppScope::class)
class SingletonTalreRelProvider(
    repo: FeatureSource,
    logger: TalreRelLogger,
    variantComparator: VariantComparator
) : BaseTalreRelProvider(repo, logger, variantComparator), DefaultTalreRelProvider

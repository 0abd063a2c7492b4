package app.talrerel

import app.features.FeatureSource

/**
 * Lookup and logging come from BaseTalreRelProvider. This class adds the scoped marker.
 */
class UserTalreRelProvider(
    userId: String,
    repo: FeatureSource,
    logger: TalreRelLogger,
    variantComparator: VariantComparator
) : BaseTalreRelProvider(repo, logger, variantComparator), ScopedTalreRelProvider

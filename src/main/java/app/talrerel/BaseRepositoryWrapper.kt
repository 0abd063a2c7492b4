/*
 * Base for wrappers that present a FeatureRepository as a FeatureSource by delegating every member
 * to it.
 */
package app.talrerel

import app.features.FeatureRepository
import app.features.FeatureSource

abstract class BaseRepositoryWrapper(
    private val repository: FeatureRepository
) : FeatureSource by repository {
}

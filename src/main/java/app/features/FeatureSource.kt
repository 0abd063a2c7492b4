/*
 * Exposes feature gates: a refresh reported to a result, a fetch, and lookup by name.
 */
package app.features

import app.features.gating.TalreRelData
import app.session.UpdateResult
import io.reactivex.rxjava3.core.Completable

interface FeatureSource {
  fun observe(result: UpdateResult)
  fun observeFeatures(): Completable
  fun getFeature(featureName: String): TalreRelData?
}

/*
 * Holds feature gating data: a stream of values, an update step that is applied to the stored
 * value and saved, and a synchronous read.
 */
package app.features

import app.features.gating.FeatureGatingRepositoryData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface FeatureStore {

  fun observeData(): Observable<FeatureGatingRepositoryData>

  fun fetchAndStore(
    update: (FeatureGatingRepositoryData) -> FeatureGatingRepositoryData
  ): Completable

  fun getData(): FeatureGatingRepositoryData
}

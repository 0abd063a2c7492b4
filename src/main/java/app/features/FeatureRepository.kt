/*
 * Serves feature gates for one named repository, merging web-service gates with local overrides
 * kept in a FeatureStore. observe checks how old the stored data is, then either fetches fresh
 * gates through observeFeatures or reports the stored ones to the listener. observeFeatures saves
 * fetched gates with a new refresh time through fetchAndStore. Synchronous reads go through
 * getData and fall back to empty results on any error.
 */
package app.features

import app.devicepolicy.TimingSource
import app.features.gating.TalreRelData
import app.features.gating.TalreRelListener
import app.features.gating.FeatureGatingRepositoryData
import app.session.UpdateResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.time.Duration

class FeatureRepository constructor(
  private val repositoryName: String,
  private val webService: WebServiceClient,
  private val cache: FeatureStore,
  private val systemTimeSource: TimingSource,
  private val crashReporter: TalreRelListener,
  private val refreshHours: Int
) : FeatureSource, FeatureObserver {

  /**
   * Collects the subscription that each call to observe starts.
   */
  private var refreshSubject: CompositeDisposable = CompositeDisposable()

  init {
    cache.observeData()
      .map { featureRepositoryData -> featureRepositoryData.overrideFeatures ?: hashMapOf() }
      .distinctUntilChanged()

    cache.observeData()
      .map { featureRepositoryData -> featureRepositoryData.useOverrides ?: false }
      .distinctUntilChanged()

    cache.observeData()
      .map { featureRepositoryData: FeatureGatingRepositoryData ->
        featuresOf(
          featureRepositoryData
        )
      }
  }

  private fun featuresOf(featureRepositoryData: FeatureGatingRepositoryData):
    Map<String, TalreRelData> {
    val webServiceFeatures = mergeFeatureMaps(featureRepositoryData)
    return webServiceFeatures
  }

  override fun observe(result: UpdateResult) {
    // A missing refresh time counts as 0. With refreshHours 24, data refreshed 30 hours before
    // intervalMillis gives 30 >= 24 and starts a fetch; toHours truncates, so 23 hours 59 minutes
    // counts as 23. Fresh data is reported and yields no item, so take(1) keeps waiting on later
    // values. Errors go to result.
    refreshSubject.add(
      cache.observeData()
        .flatMap<Boolean> { it ->
          // Stale cache triggers a web refresh; otherwise the cached features are reported.
          if (Duration.ofMillis(systemTimeSource.intervalMillis)
              .minus(Duration.ofMillis(it.lastTimeRefreshedMillis ?: 0L))
              .toHours() >= refreshHours
          ) {
            Observable.just(true)
          } else {
            val webServiceFeatures = it.webServiceFeatures ?: HashMap()
            updateToWebServiceFeatures(webServiceFeatures)
            Observable.empty()
          }
        }
        .take(1)
        .flatMapCompletable { observeFeatures() }
        .subscribe({ }, result)
    )
  }

  override fun observeFeatures(): Completable {
    // An empty Maybe completes without storing anything. The listener hears of the fetched gates
    // before the returned save is subscribed.
    return webService.observeWebFeatures()
      .flatMapCompletable { webServiceFeatures ->
        val storeCompletable = cache.fetchAndStore {
          // Keeps the stored overrides and stamps the refresh time.
          it.copy(
            webServiceFeatures = webServiceFeatures,
            overrideFeatures = it.overrideFeatures,
            useOverrides = it.useOverrides,
            lastTimeRefreshedMillis = systemTimeSource.intervalMillis
          )
        }
        updateToWebServiceFeatures(webServiceFeatures)

        storeCompletable
      }
  }

  override fun getFeature(featureName: String): TalreRelData? {
    return try {
      // Reads the merged map, so an active override wins; any failure yields null.
      getFeatureMap(
        false
      )[featureName]
    } catch (e: Throwable) {
      null
    }
  }

  fun getFeatureMap(excludeOverrides: Boolean): Map<String, TalreRelData> {
    return try {
      // true returns only web-service gates; getData blocks until the store emits.
      if (excludeOverrides) {
        cache.getData().webServiceFeatures ?: HashMap()
      } else {
        mergeFeatureMaps(cache.getData())
      }
    } catch (e: Throwable) {
      hashMapOf()
    }
  }

  private fun updateToWebServiceFeatures(
    webServiceFeatures: Map<String, TalreRelData>
  ) {
    val featureGatesList = webServiceFeatures.values.toList()
    crashReporter.onFeatureGatesReceived(
      repositoryName,
      featureGatesList
    )
  }

  private fun mergeFeatureMaps(
    featureRepositoryData: FeatureGatingRepositoryData
  ): Map<String, TalreRelData> {
    val useOverrides = featureRepositoryData.useOverrides
    return if (useOverrides == null || useOverrides == false) {
      featureRepositoryData.webServiceFeatures ?: HashMap()
    } else {
      // Overrides replace web entries with the same key: web {a:x, b:y} with overrides {b:z} gives
      // {a:x, b:z}.
      val mergedFeatureMaps: MutableMap<String, TalreRelData> =
        (featureRepositoryData.webServiceFeatures ?: HashMap()).toMutableMap()
      mergedFeatureMaps.putAll(
        featureRepositoryData.overrideFeatures
          ?: HashMap()
      )
      mergedFeatureMaps
    }
  }
}

package app.features

import app.cache2.Cache
import app.features.gating.FeatureGatingRepositoryData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject

internal class FeatureDataCache(
  private val diskCache: Cache<FeatureGatingRepositoryData>,
  private val subscribeOn: Scheduler
) : FeatureStore {

  val subject = BehaviorSubject.create<FeatureGatingRepositoryData>()

  // The value cached on disk (empty gates when it holds none or fails to read), then each value
  // that a store pushes through the subject, so that reads see the gates that a fetch stored after
  // the first read.
  private val data =
    diskCache.getValue()
      .onErrorComplete()
      .filter { it ->
        it != null
      }
      .defaultIfEmpty(FeatureGatingRepositoryData(null, null, null, null))
      .toObservable()
      .concatWith(subject)
      .subscribeOn(subscribeOn)
      .replay(1)

  override fun observeData(): Observable<FeatureGatingRepositoryData> {
    // With replay(1) and autoConnect, the first caller starts the disk read and later callers get
    // the last value.
    return data.autoConnect()
  }

  override fun fetchAndStore(
    update: (FeatureGatingRepositoryData) -> FeatureGatingRepositoryData
  ): Completable {
    // Nothing cached or a read error gives the update empty data, so the fetch is still saved.
    return diskCache.getValue()
      .onErrorComplete()
      .filter { it != null }
      .defaultIfEmpty(FeatureGatingRepositoryData(null, null, null, null))
      .map { featureRepositoryData ->
        update(
          featureRepositoryData
        )
      }
      .flatMapCompletable { value: FeatureGatingRepositoryData ->
        diskCache.save(
          value
        )
          .doOnSubscribe {
            // Pushed to subject when the save is subscribed, before the save finishes.
            subject.onNext(
              value
            )
          }
      }
      .subscribeOn(subscribeOn)
  }

  override fun getData(): FeatureGatingRepositoryData {
    val observable = observeData()
    // Blocks the calling thread until observeData emits.
    return observable.blockingFirst()
  }
}

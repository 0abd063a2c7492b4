package app.features

import io.reactivex.rxjava3.core.Completable

/**
 * Fetches the feature gates from the server and stores them.
 */
interface FeatureObserver {
    fun observeFeatures(): Completable
}

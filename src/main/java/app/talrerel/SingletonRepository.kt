/*
 * App-wide FeatureRepository wrapper, kept as one instance in AppScope.
 */
package app.talrerel

import app.scope.AppScope
import app.features.FeatureRepository
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class SingletonRepository(
    repo: FeatureRepository
) : BaseRepositoryWrapper(repo)

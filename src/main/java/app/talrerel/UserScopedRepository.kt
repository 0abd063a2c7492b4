/*
 * Wraps a FeatureRepository for one user; userId is accepted but not kept.
 */
package app.talrerel

import app.features.FeatureRepository

class UserScopedRepository(userId: String, repo: FeatureRepository) :
    BaseRepositoryWrapper(repo)

package app.variants

/**
 * getUser must return a non-null user. An empty user has every field null.
 */
interface UserProvider {
    /**
     * Provides the [ExperimentUser].
     */
    fun getUser(): ExperimentUser
}

package subscriptions

interface MobilePlanSource {
    /**
     * Both return Unit, so any fetched data must reach callers some other way.
     */
    suspend fun fetchMobilePlans(forceRefresh: Boolean)
    suspend fun fetchMobileProducts(forceRefresh: Boolean)

}

/*
 * Synchronous plan listing that returns a mutable ArrayList; forceRefresh defaults to false.
 */
package subscriptions

interface ProductListProvider {

    fun fetchPlans(forceRefresh: Boolean = false) : ArrayList<FetchedMobilePlan>

}

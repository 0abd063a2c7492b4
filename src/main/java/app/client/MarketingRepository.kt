/*
 * Offers the same suspending opt-out query as the data source, at repository level.
 */
package app.client

interface MarketingRepository {
    suspend fun canOptOut(): Boolean
}

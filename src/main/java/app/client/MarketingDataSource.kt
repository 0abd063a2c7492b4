/*
 * Declares a suspending query that returns whether opting out of marketing is allowed.
 */
package app.client

interface MarketingDataSource {
    suspend fun canOptOut(): Boolean
}

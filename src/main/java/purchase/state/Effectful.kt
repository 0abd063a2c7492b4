/*
 * Defines the contract by which a purchase-flow state reports its result as a PurchaseResult.
 */
package purchase.state

import billing2.PurchaseResult2 as PurchaseResult

interface Effectful{
    fun toEffect(): PurchaseResult
}

/*
 * Wraps the list of Plan values offered for in-app purchase.
 */
package billing2

data class IAPStorefront(val plans: List<Plan>)

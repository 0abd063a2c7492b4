/*
 * Immutable record of a Google subscription that keeps its parsed fields alongside the raw text in
 * rawSubData, with equality over every field.
 */
package billing2

data class GoogleSubscription(val packageName: String,
                              val subscriptionId: String,
                              val purchaseTime: Long,
                              val developerPayloadToken: String,
                              val token: String,
                              val rawSubData: String)

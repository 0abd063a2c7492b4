/*
 * Singleton billing error with a fixed negative code and a Play Store missing message.
 */
package billing.result

object PlayStoreNotFoundError :
    BillingError {
    override val responseCode: Int = -10001
    override val debugMessage: String = "Google Play Store not found on this device"
}

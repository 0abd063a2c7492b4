/*
 * Four fixed verification channel constants: OFFLINE, SMS, EMAIL and OTHER.
 */
package auth2

enum class VerificationChannel {
    OFFLINE,
    SMS,
    EMAIL,
    OTHER
}

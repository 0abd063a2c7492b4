/*
 * Contract for any billing outcome: an integer response code plus debug message.
 */
package billing2

interface BillingResult {
    val responseCode: Int
    val debugMessage: String
}

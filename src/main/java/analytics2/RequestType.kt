/*
 * Request states written as request_type by constant name; renaming one changes reported values.
 */
package analytics2

enum class RequestType {
    OUT_FOR_SIGNATURE,
    COMPLETED,
    DECLINED,
    AWAITING_MY_SIGNATURE,
}

/*
 * Outcomes a refresh can report for a signature request.
 */
package app.signature.state

enum class SignatureChange {
    NO_CHANGE,
    USER_SIGNED,
    DOCUMENT_DECLINED,
    DOCUMENT_FINISHED
}

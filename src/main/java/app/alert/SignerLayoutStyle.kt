/*
 * Enumerates two orderings: illustration then body, or body then illustration.
 */
package app.alert

enum class SignerLayoutStyle {
    ILLUSTRATION_BODY,
    BODY_ILLUSTRATION
}

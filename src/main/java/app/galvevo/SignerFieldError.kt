/*
 * Names the validation errors a signer's email or name field can carry.
 */
package app.galvevo

enum class SignerFieldError {
    INVALID_EMAIL,
    EMAIL_NAME_NOT_UNIQUE,
    REQUIRED
}

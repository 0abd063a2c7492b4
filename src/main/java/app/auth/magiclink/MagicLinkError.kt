package app.auth.magiclink

import app.analytics.events.LoginErrorReason

/**
 * Magic link can produce different errors that we processed differently.
 * This enumeration holds those errors and is responsible for converting them
 * into its respective analytics error.
 */
enum class MagicLinkError {

    /**
     * Any other unstructured error that we don't currently have a solution.
     */
    UNKNOWN_ERROR,

    /**
     * The user requires SSO to login to their account.
     */
    REQUIRES_SSO,

    /**
     * The user inputted an invalid email.
     */
    INVALID_EMAIL,

    /**
     * Too many magic link requests.
     */
    RATE_LIMITED,

    /**
     * An account type that does not support magic link sign in.
     */
    UNSUPPORTED_ACCOUNT;

    /**
     * Handles conversion of this error into its corresponding analytics error.
     *
     * @return Its corresponding analytics error for this magic link error.
     */
    internal fun toAnalyticsErrorType(): LoginErrorReason {
        // The when is returned as an expression, so it must stay exhaustive: a new constant
        // without a branch here fails to compile.
        return when (this) {
            UNKNOWN_ERROR -> LoginErrorReason.MAGIC_LINK_ERROR_UNKNOWN
            // Every SSO requirement is reported under the Google SSO analytics reason.
            REQUIRES_SSO -> LoginErrorReason.TEAM_REQUIRES_GOOGLE_SSO
            INVALID_EMAIL -> LoginErrorReason.INVALID_EMAIL
            RATE_LIMITED -> LoginErrorReason.MAGIC_LINK_RATELIMIT
            UNSUPPORTED_ACCOUNT -> LoginErrorReason.MAGIC_LINK_UNSUPPORTED
        }
    }
}

/*
 * Resend outcome: Error wraps a BaseApiException, and Message holds optional text that defaults to
 * null.
 */
package auth2

import api.client.BaseApiException

sealed class TwoFactorResendResult {
    class Error(error: BaseApiException): TwoFactorResendResult() {
        /**
         * Kept private and typed as Throwable, so callers cannot read it back; equality relies on
         * the exception's own equals.
         */
        private val error: Throwable = error

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (error != other.error) return false

            return true
        }

        override fun hashCode(): Int {
            return error.hashCode()
        }

        override fun toString(): String {
            return "TwoFactorResendError(error=$error)"
        }
    }
    class Message(
        val message: String? = null,
    ): TwoFactorResendResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Message) return false

            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            // A null message hashes to 0, so Message() and Message(null) are equal and share a
            // hash.
            return message?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "TwoFactorResendMessage(message=$message)"
        }
    }
}

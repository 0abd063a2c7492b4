/*
 * Attestation outcome where Success holds a nonce byte array and Failure is a singleton. Success
 * compares, hashes and prints the array by content, because ByteArray's default equals only
 * compares references.
 */
package auth2

sealed class AttestationResult {
    class Success(val attestationNonce: ByteArray): AttestationResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            if (!attestationNonce.contentEquals(other.attestationNonce)) return false

            return true
        }

        override fun hashCode(): Int {
            return attestationNonce.contentHashCode()
        }

        override fun toString(): String {
            return "SuccessResult(attestationNonce=${attestationNonce.contentToString()})"
        }
    }

    object Failure: AttestationResult()
}

/*
 * Helpers for an ASCII round trip and a loose check of email shape.
 */
package app.resource

private val asciiCharset: java.nio.charset.Charset = java.nio.charset.Charset.forName("US-ASCII")

fun asciiRoundTrip(s: String?): String? {
    if (s == null) {
        return null
    }
    // Characters outside ASCII are replaced when encoding, so the output can differ from the
    // input.
    return String(s.toByteArray(asciiCharset), asciiCharset)
}

fun isValidEmail(email: String?): Boolean {
    return email?.let {
        if (it.isEmpty()) {
            return false
        }
        if (email.length <= 4) {
            return false
        }
        val firstAt = email.indexOf("@")
        val lastPeriod = email.lastIndexOf(".")
        val lastIndex = email.length - 2
        return (firstAt > 0) && (firstAt < (lastPeriod - 1)) && (lastPeriod < lastIndex)
    } ?: false
}

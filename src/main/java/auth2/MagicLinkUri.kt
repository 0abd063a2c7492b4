/*
 * Holds a link string with an optional path and token, and gives value equality, hashing and text
 * over all three fields.
 */
package auth2

class MagicLinkUri(
    val fullUri: String,
    val path: String?,
    val token: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MagicLinkUri) return false

        if (fullUri != other.fullUri) return false
        if (path != other.path) return false
        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fullUri.hashCode()
        // A null path or token hashes as 0, so two links with matching nulls stay equal and hash
        // alike.
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MagicLinkUri(fullUri=$fullUri, path=$path, token=$token)"
    }
}

/*
 * Pairs an app key with its secret, checks both through NameChecks at construction, and compares
 * and hashes by both strings.
 */
package app.auth6

class AppKeyPair(val key: String, val secret: String) {
    init {
        NameChecks.checkValidName(key, "key")
        NameChecks.checkValidName(secret, "secret")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AppKeyPair) {
            return false
        }
        if (key != other.key) {
            return false
        }
        if (secret != other.secret) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // Mixes with multiplier 31: key "a" (hash 97) and secret "b" (hash 98) give 31*97+98 =
        // 3105.
        result = 31 * result + secret.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppKeyPair(key=" + key + ", secret=" + secret + ')'
    }
}

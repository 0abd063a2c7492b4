/*
 * Exception for an API error that carries the HTTP code, error type, message and cause. Two
 * instances are equal when all four fields are equal. hashCode folds the same fields with the
 * multiplier 31, with 0 for a null message or cause, so equal instances hash alike.
 */
package hellosign.error

/**
 * message and cause override Throwable's properties, so they are reported even though the
 * superclass constructor receives neither.
 */
class HelloSignApiException(val httpCode: Int, val type: String, override val message: String?, override val cause: Throwable?) : Exception() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelloSignApiException) return false

        if (httpCode != other.httpCode) return false
        if (type != other.type) return false
        if (message != other.message) return false
        if (cause != other.cause) return false

        return true
    }

    override fun hashCode(): Int {
        var result = httpCode.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (cause?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HelloSignApiException(httpCode=$httpCode, type=$type, message=$message, cause=$cause)"
    }
}

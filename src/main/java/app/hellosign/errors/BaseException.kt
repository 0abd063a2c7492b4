/*
 * Unchecked base type that the other exception classes here extend.
 */
package app.hellosign.errors

open class BaseException(
	message: String?,
	cause: Throwable?,
) : RuntimeException(message, cause)

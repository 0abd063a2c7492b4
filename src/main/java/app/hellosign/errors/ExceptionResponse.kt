/*
 * Outer JSON wrapper whose error key holds an ErrorResponse; having no default, that key is
 * required when decoding. Equality and hashing defer to the inner object.
 */
package app.hellosign.errors

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.exception.HelloSignExceptionResponse")
internal class ExceptionResponse(
	val error: ErrorResponse,
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ExceptionResponse) return false

		if (error != other.error) return false

		return true
	}

	override fun hashCode(): Int {
		return error.hashCode()
	}

	override fun toString(): String {
		return "HelloSignExceptionResponse(error=$error)"
	}
}

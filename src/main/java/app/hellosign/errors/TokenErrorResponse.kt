/*
 * JSON error body read from the error and error_description keys, decoded into the same ErrorName
 * enum as ErrorResponse, with UNKNOWN and null when a key is absent.
 */
package app.hellosign.errors

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.exception.HelloSignTokenErrorResponse")
internal class TokenErrorResponse(
	@SerialName("error")
	val name: ErrorName = ErrorName.UNKNOWN,
	@SerialName("error_description")
	val description: String? = null,
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is TokenErrorResponse) return false

		if (name != other.name) return false
		if (description != other.description) return false

		return true
	}

	override fun hashCode(): Int {
		var result = name.hashCode()
		// A null description adds 0, keeping the hash consistent with equals.
		result = 31 * result + (description?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "HelloSignTokenErrorResponse(name=$name, description=$description)"
	}
}

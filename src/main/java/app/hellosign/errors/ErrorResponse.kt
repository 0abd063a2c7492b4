/*
 * JSON error body read from the error_name and error_msg keys, with UNKNOWN and null used when
 * either is absent; equality compares both fields.
 */
package app.hellosign.errors

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.exception.HelloSignErrorResponse")
internal class ErrorResponse(
	@SerialName("error_name")
	val name: ErrorName = ErrorName.UNKNOWN,
	@SerialName("error_msg")
	val message: String? = null,
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ErrorResponse) return false

		if (name != other.name) return false
		if (message != other.message) return false

		return true
	}

	override fun hashCode(): Int {
		var result = name.hashCode()
		// Standard 31-multiplier mix; a null message adds 0, so equal objects always hash equally.
		result = 31 * result + (message?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "HelloSignErrorResponse(name=$name, message=$message)"
	}
}

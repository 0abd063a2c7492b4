package hellosign.model

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class EmailAddress(
    public val emailAddress: String
) {

    /**
     * Prints the wrapper form, not the bare address; read emailAddress for the raw string.
     */
    override fun toString(): String {
        return "EmailAddress(emailAddress=$emailAddress)"
    }
}

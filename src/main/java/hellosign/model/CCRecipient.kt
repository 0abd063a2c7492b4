/*
 * Holds a CC recipient's role and email address, read from email_address when deserialized, and
 * compares, hashes and prints by both fields.
 */
package hellosign.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class CCRecipient(
    public val role: String,

    @SerialName("email_address")
    public val emailAddress: EmailAddress,
) {
    /**
     * Two recipients are equal only when both role and email address match.
     */
    public override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is CCRecipient -> false
            role != other.role -> false
            else -> emailAddress == other.emailAddress
        }
    }

    public override fun hashCode(): Int {
        // This combines the same two fields that equals compares, so equal recipients hash alike.
        return 31 * role.hashCode() + emailAddress.hashCode()
    }

    public override fun toString(): String {
        return "CCRecipient(" +
            "role=$role, " +
            "emailAddress=$emailAddress" +
            ")"
    }
}

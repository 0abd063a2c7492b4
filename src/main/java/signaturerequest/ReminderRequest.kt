package signaturerequest

import hellosign.model.EmailAddress
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Names the signer to remind of a signature request.
 */
@Serializable
data class ReminderRequest(
    @SerialName("email_address")
    val emailAddress: EmailAddress,
)

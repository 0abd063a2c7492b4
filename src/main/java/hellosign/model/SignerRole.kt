/*
 * A serializable signer role: a nullable name plus an optional order that is null when omitted.
 */
package hellosign.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.common.SignerRole")
data class SignerRole(val name: String?, val order: Int? = null)

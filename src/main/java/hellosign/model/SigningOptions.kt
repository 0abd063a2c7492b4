/*
 * Serializable signing options: a required default type plus four on/off flags that are each false
 * unless set. The nested Type enum gives each kind its lowercase wire name, for example draw,
 * which is written under the default_type key.
 */
package hellosign.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.common.SigningOptions")
data class SigningOptions(
    @SerialName("default_type")
    val defaultType: Type,
    val draw: Boolean = false,
    val phone: Boolean = false,
    val type: Boolean = false,
    val upload: Boolean = false
) {

    @Serializable
    @SerialName("com.dropbox.hellosign.sdk.api.model.common.SigningOptions.Type")
    enum class Type {
        @SerialName("draw")
        DRAW,
        @SerialName("phone")
        PHONE,
        @SerialName("type")
        TYPE,
        @SerialName("upload")
        UPLOAD
        ;
    }

}

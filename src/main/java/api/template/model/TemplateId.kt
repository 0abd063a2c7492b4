/*
 * Wraps a template id string as an inline value class, which kotlinx.serialization encodes as the
 * bare string.
 */
package api.template.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.template.TemplateId")
@JvmInline
value class TemplateId(@SerialName(ID) val id: String) {
    companion object {
        /**
         * Serial name of the wrapped property.
         */
        private const val ID = "id"
    }
}

/*
 * Lists the operators a trigger can use; each constant serializes through its SerialName as a
 * lowercase word, so IS is written as is.
 */
package app.draft.formfield

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.unclaimed_draft.FormFieldTriggerOperator")
enum class FormFieldTriggerOperator {
    @SerialName("any")
    ANY,

    @SerialName("is")
    IS,

    @SerialName("match")
    MATCH,

    @SerialName("none")
    NONE,

    @SerialName("not")
    NOT
}

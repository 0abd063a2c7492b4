/*
 * A serializable list response that pairs templates with list_info, with value equality over both
 * fields.
 */
package app.templates2

import api.template.model.Template
import hellosign.model.ListInfoResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.template.response.TemplateListResponse")
class TemplateListResponse(
    val templates: List<Template>,
    @SerialName("list_info")
    val listInfo: ListInfoResponse,
) {
    /**
     * Two responses are equal when both their template lists and their list info are equal; the
     * identity check is only a shortcut.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateListResponse) return false

        if (templates != other.templates) return false
        if (listInfo != other.listInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals; for example, hashes 2 and 5 give 2*31+5 = 67,
        // wrapping on Int overflow.
        return templates.hashCode() * 31 + listInfo.hashCode()
    }

    override fun toString(): String {
        // The listInfo value is printed under the label listInfoResponse.
        return "TemplateListResponse(templates=${templates}, listInfoResponse=${listInfo})"
    }
}

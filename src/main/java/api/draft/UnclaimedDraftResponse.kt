/*
 * Serializable wrapper that reads a RemoveResult stored under the serial name unclaimed_draft.
 */
package api.draft

import app.draft.formfield.RemoveResult
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UnclaimedDraftResponse(
    @SerialName("unclaimed_draft")
    val unclaimedDraft: RemoveResult,
)

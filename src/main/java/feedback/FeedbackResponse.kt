package feedback

/** What the API's feedback route answers on success: the id the report was stored under. */
data class FeedbackResponse(val id: String)

package app.schedule

/**
 * The user actions that the periodic survey scheduler is told about; each one can start a survey
 * once it has happened.
 */
enum class ScheduledTask : app.interaction.SurveyInteraction {
    VIEWED_HOME,
    VIEWED_SR_DETAILS,
    REMINDED_SR,
    DELETE_PENDING_SR,
    DELETE_STALLED_SR,
    SAVED_SHARED_PENDING_SR,
    SAVED_SHARED_STALLED_SR,
    SAVED_SHARED_COMPLETE_SR,
    SENT_SR,
    STARTED_SR;

    override val eventName: String get() = name.lowercase()
}

package app.interaction

/**
 * A user action the survey scheduler is told about, by its event name.
 */
interface SurveyInteraction {
    val eventName: String
}

/*
 * Surfaces recorded as action_surface; events store the constant's name, so renaming one changes
 * reported values.
 */
package analytics2

enum class ActionSurface {
    HOME_SCREEN,
    VIEW_ALL_SR_SCREEN,
    DOC_DETAILS_SCREEN,
    ACCOUNT_SETTINGS,
    SEND_REMINDER_SCREEN,
    ONBOARDING_FTUX,
    SIGNATURE_REQUESTS_LEFT_BANNER,
}

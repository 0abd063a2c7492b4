/*
 * Names where a help or support center view was opened from.
 */
package app.helpcenter

enum class HelpCenterSource {
    SETTINGS,
    FEEDBACK,
    CU_ERROR_RESOLUTION
}

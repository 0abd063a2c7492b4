/*
 * Names the help center flows; view events log them by constant name.
 */
package app.helpcenter

enum class HelpCenterFlow {
    SHAKE, LEGACY_FLOW, UPDATE2020, CAMERA_UPLOAD, API_V2
}

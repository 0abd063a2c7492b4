/*
 * Categories of events sent through CrashReporter.reportEvent to the crash service; feature-gate
 * updates are sent as STATE.
 */
package app.crash

enum class EventType {
    NAVIGATION,
    STATE
}

package app.docgen

/**
 * A sealed scanner event type; Cleared is a stateless singleton that loadModules emits.
 */
sealed class ScanEvent {

    object Cleared : ScanEvent()
}

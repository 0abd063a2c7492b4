package app.signature.ui2

/**
 * Single-method interface, so callers can pass a lambda.
 */
fun interface TemplateEventListener {
    /**
     * Called when an event is triggered
     */
    fun onEvent()
}

/*
 * Analytics event for an integrity token error; setErrorMessage attaches the message and returns
 * the event for chaining.
 */
package integrity

import analytics.events.EventBase

class PlayIntegrityError : EventBase("play_integrity.integrity_token_error", emptyList(), false) {

    fun setErrorMessage(errorMessage: String): PlayIntegrityError = apply {
        putValue("error_message", errorMessage)
    }
}

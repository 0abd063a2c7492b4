package integrity

import analytics.events.EventBase
import le.H_2

/**
 * Records a Play Integrity token failure as an analytics event.
 */
class PlayIntegrityError : EventBase("play_integrity.integrity_token_error", H_2.a, false) {

    /**
     * Stores the message under the "error_message" key of this event.
     */
    fun setErrorMessage(errorMessage: String) {
        putValue("error_message", errorMessage)
    }
}

package app.auth.magiclink

import api.client.BaseApiException
import app.auth9.LoginViaEmailStartException

/**
 * The state of sending a magic link request.
 */
sealed class MagicLinkState {

    /**
     * Doing nothing.
     */
    object Idle : MagicLinkState()

    /**
     * Sending a magic link request via email.
     */
    object Sending : MagicLinkState()

    /**
     * A link was successfully sent.
     */
    object Done : MagicLinkState()

    /**
     * The magic link request failed with a login exception.
     *
     * @property exception The exception of the failed request.
     */
    data class ExceptionFailure(val exception: LoginViaEmailStartException) : MagicLinkState()

    /**
     * Something went wrong with the magic link request.
     *
     * @property exception The server returned an error.
     */
    data class GenericFailure(val exception: BaseApiException) : MagicLinkState()
}

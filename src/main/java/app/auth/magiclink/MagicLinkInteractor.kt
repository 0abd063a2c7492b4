package app.auth.magiclink

import android.content.Intent
import auth2.MagicLinkUri

/**
 * Handles communication with our magic link framework.
 */
interface MagicLinkInteractor {

    /**
     * Sends an email with a magic link.
     *
     * @param email Where we want to send the link to.
     * @return The state of the magic link request.
     */
    suspend fun requestLink(email: String): MagicLinkState

    /**
     * Takes a magic link uri and processes the login request.
     *
     * @param magicLinkUri The magic link uri.
     * @return The states of finishing a login.
     */
    suspend fun finishLogin(magicLinkUri: MagicLinkUri): FinishLoginState

    /**
     * Processes the intent of deeplink to determine if we should process the magic link token to continue with the login process.
     *
     * @param intent The intent to process.
     * @return Whether the deeplink is indeed pointing to a magic link with tokens.
     */
    fun isMagicLinkIntent(intent: Intent): Boolean
}

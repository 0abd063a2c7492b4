package app.auth.magiclink

/**
 * Handler interface for magic links.
 */
interface MagicLinkService {

    /**
     * Sends an email with a magic link.
     *
     * @param email Where we want to send the link to.
     * @return The state of the magic link request.
     */
    fun requestLink(email: String): MagicLinkState

    /**
     * Takes a magic link token and processes the login request.
     *
     * @param token The magic link token we receive from the server.
     * @return The state of the login to finish.
     */
    fun finishLogin(token: String): LoginResult
}

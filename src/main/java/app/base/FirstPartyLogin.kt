package app.base

/**
 * Where the Dropbox first-party login starts: plain login, Sign in with Apple, sign-up or Sign in
 * with Google.
 */
object FirstPartyLogin {
    enum class Destination {
        LOGIN,
        SIA,
        SIGN_UP,
        SIG,
    }
}

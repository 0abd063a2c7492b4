package app.login.integrity

/**
 * Says whether a feature is on; PlayIntegrityEnabledCheck answers from the Play Integrity gate.
 */
interface EnabledCheck {
    fun isEnabled(): Boolean
}

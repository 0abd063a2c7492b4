/*
 * Analytics callbacks for the trouble-signing-in dialog: help opened, the phone option, and the
 * secondary option.
 */
package app.signin.troubleshooting

interface TroubleSigningInLogger {
    fun logHelpOpened()

    fun logSecondaryOption()

    fun logPhoneOption()
}

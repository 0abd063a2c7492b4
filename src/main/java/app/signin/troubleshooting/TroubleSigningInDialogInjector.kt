/*
 * Declares the entry point through which the trouble-signing-in dialog receives its dependencies
 * from the Injector framework.
 */
package app.signin.troubleshooting

import com.dropbox.common.auth.login.trouble.TroubleSigningInDialog
import com.dropbox.kaiken.Injector

/**
 * Injector for [TroubleSigningInDialog].
 */
interface TroubleSigningInDialogInjector : Injector {
    fun inject(view: TroubleSigningInDialog)
}

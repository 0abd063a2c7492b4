/*
 * Injector that supplies dependencies to the fragment that finishes a magic link login.
 */
package app.auth.magiclink

import com.dropbox.common.auth.login.magiclink.MagicLinkFinishLoginFragment
import com.dropbox.kaiken.Injector

interface MagicLinkFinishLoginComponent : Injector {
    fun inject(magicLinkFinishLoginFragment: MagicLinkFinishLoginFragment)
}

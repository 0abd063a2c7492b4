/*
 * Injector that supplies dependencies to the fragment where the user requests a magic link email.
 */
package app.auth.magiclink

import com.dropbox.common.auth.login.magiclink.MagicLinkRequestEmailFragment
import com.dropbox.kaiken.Injector

interface MagicLinkRequestEmailComponent : Injector {
    fun inject(magicLinkRequestEmailFragment: MagicLinkRequestEmailFragment)
}

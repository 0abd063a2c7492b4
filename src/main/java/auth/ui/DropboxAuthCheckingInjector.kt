/*
 * Lets a component inject dependencies into a DropboxAuthCheckingFragment through inject.
 */
package auth.ui

import com.dropbox.hellosign.auth.impl.view.DropboxAuthCheckingFragment

interface DropboxAuthCheckingInjector {
    fun inject(fragment: DropboxAuthCheckingFragment)
}

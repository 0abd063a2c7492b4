/*
 * Lets a component inject dependencies into an AuthActivity through inject.
 */
package auth.ui

import com.dropbox.hellosign.auth.impl.view.AuthActivity

interface AuthActivityInjector {
    fun inject(activity: AuthActivity)
}

/*
 * Lets a component inject dependencies into a LoginSelectionFragment through inject.
 */
package auth.ui

import com.dropbox.hellosign.auth.impl.view.LoginSelectionFragment

interface LoginSelectionInjector {
    fun inject(fragment: LoginSelectionFragment)
}

/*
 * Declares the Injector hook that fills the dependencies of a LoginActivity.
 */
package app.resources4

import com.dropbox.common.auth.login.LoginActivity
import com.dropbox.kaiken.Injector

interface LoginActivityInjector : Injector {

    fun injectLoginActivity(loginActivity: LoginActivity)
}

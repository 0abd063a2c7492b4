package app.signup

import com.dropbox.common.auth.login.googlesignup.GoogleSignUpFragment
import com.dropbox.kaiken.Injector

/**
 * An injector for the Google sign-up screen.
 */
interface GoogleSignUpComponent : Injector {
	/**
	 * Lets the fragment receive its dependencies by calling inject with itself.
	 */
	fun inject(fragment: GoogleSignUpFragment)
}

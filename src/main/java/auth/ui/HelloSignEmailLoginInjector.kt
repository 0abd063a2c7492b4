/*
 * Lets a component inject dependencies into a HelloSignEmailLoginFragment through inject.
 */
package auth.ui

import com.dropbox.hellosign.auth.impl.view.HelloSignEmailLoginFragment

interface HelloSignEmailLoginInjector {
    fun inject(fragment: HelloSignEmailLoginFragment)
}

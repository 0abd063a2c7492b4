/*
 * Lets a component inject dependencies into a HelloSignAccountCreationAgreementFragment through
 * inject.
 */
package auth.ui

import com.dropbox.hellosign.auth.impl.view.HelloSignAccountCreationAgreementFragment

interface HelloSignAccountCreationAgreementInjector {
    fun inject(fragment: HelloSignAccountCreationAgreementFragment)
}

/*
 * Gate flag read by GoogleSignInGate, with GatingVariant as its variant type.
 */
package app.di.factories

import app.features.gating.NoAuthTalreRel

object LoginSigRequestFlag {
    val flag = NoAuthTalreRel(
        clazz = GatingVariant::class.java,
        caseSensitiveFeatureName = "android_login_sig_request_contacts",
    )
}

/*
 * Supplies the TroubleSigningInViewModel Java class name, used as the Mavericks key for that view
 * model.
 */
package com.dropbox.common.auth.login.trouble

import kotlin.reflect.KClass
import app.signin.troubleshooting.TroubleSigningInViewModel

class TroubleClassNameProvider(private val kClass: KClass<TroubleSigningInViewModel>) : () -> String {
    override operator fun invoke(): String {
        return kClass.java.name
    }
}

/*
 * Supplies the SsoViewModel Java class name as the Mavericks view model key.
 */
package com.dropbox.common.auth.login.sso

import kotlin.reflect.KClass
import sso2.SsoViewModel

class SsoClassNameProvider(private val clazz: KClass<SsoViewModel>) : () -> String {
    override operator fun invoke(): String {
        return clazz.java.name
    }
}

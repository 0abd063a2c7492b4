/*
 * Returns the JVM binary name of the wrapped class each time it is invoked, as a no-argument
 * string supplier.
 */
package com.dropbox.common.auth.login.createnewaccount

import kotlin.reflect.KClass

class KClassNameProvider(
    private val kClass: KClass<*>
) : () -> String {

    override fun invoke(): String {
        return kClass.java.name
    }
}

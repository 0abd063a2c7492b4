/*
 * Supplies the Java class name of the given KClass when invoked.
 */
package com.dropbox.common.auth.login.twofactor

import kotlin.reflect.KClass

class TwoFactorCodeClassName(private val kClass: KClass<*>) : () -> String {
    override fun invoke(): String = kClass.java.name
}

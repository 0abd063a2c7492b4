/*
 * Wraps a class reference as a no-argument function that returns the class's JVM binary name.
 */
package com.dropbox.common.auth.login.createnewaccount

import kotlin.reflect.KClass

class ClassNameLambda(private val kClass: KClass<*>) : Function0<String> {
    override fun invoke(): String {
        return kClass.java.name
    }
}

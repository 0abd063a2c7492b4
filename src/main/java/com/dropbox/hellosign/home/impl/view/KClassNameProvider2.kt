/*
 * Supplies the JVM name of a class, such as Outer$Inner for nested ones.
 */
package com.dropbox.hellosign.home.impl.view

import kotlin.reflect.KClass

class KClassNameProvider2(
    private val kClass: KClass<*>
) : () -> String {
    override fun invoke(): String {
        return kClass.java.name
    }
}

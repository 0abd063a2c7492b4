/*
 * Each call returns the fully qualified JVM name of the given class, not its simple name.
 */
package com.dropbox.hellosign.templates.impl.view

import kotlin.reflect.KClass

class SimpleClassNameProvider(private val type: KClass<*>) : () -> String {
    override fun invoke(): String {
        return type.java.name;
    }
}

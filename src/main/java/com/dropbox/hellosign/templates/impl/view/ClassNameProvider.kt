/*
 * Returns the fully qualified JVM name of the wrapped Kotlin class whenever it is invoked.
 */
package com.dropbox.hellosign.templates.impl.view

import kotlin.reflect.KClass

public class ClassNameProvider(private val kClass: KClass<*>) : Function0<String> {
    override operator fun invoke(): String = kClass.java.name
}

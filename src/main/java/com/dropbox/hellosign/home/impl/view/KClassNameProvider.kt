/*
 * On each call, returns the JVM class name of the wrapped Kotlin class.
 */
package com.dropbox.hellosign.home.impl.view

import kotlin.reflect.KClass

class KClassNameProvider(private val kClass: KClass<*>): () -> String {
    override fun invoke(): String {
        return kClass.java.name
    }
}

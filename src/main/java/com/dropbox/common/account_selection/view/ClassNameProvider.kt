/*
 * Returns the JVM class name of the given Kotlin class on each call.
 */
package com.dropbox.common.account_selection.view

import kotlin.reflect.KClass

internal class ClassNameProvider(private val kClass: KClass<*>): () -> String {
    override fun invoke(): String {
        return kClass.java.name
    }
}

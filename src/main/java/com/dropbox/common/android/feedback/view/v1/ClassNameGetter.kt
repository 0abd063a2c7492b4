/*
 * Returns the wrapped class's JVM name whenever it is invoked as a function.
 */
package com.dropbox.common.android.feedback.view.v1

import kotlin.reflect.KClass

internal class ClassNameGetter(val kClass: KClass<*>) : () -> String {

    override fun invoke(): String = kClass.java.name
}

/*
 * A function object that yields the wrapped class's JVM name on each call.
 */
package com.dropbox.common.android.feedback.view.v2

import kotlin.reflect.KClass

class ClassNameGetter(val kClass: KClass<*>) : () -> String {

    override fun invoke(): String = kClass.java.name
}

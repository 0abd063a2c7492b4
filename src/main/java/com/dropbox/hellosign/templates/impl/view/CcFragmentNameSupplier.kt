/*
 * Returns the JVM name of the wrapped class on each call, with '$' separating nested classes.
 */
package com.dropbox.hellosign.templates.impl.view

import kotlin.reflect.KClass

class CcFragmentNameSupplier(
    private val kClass: KClass<*>
) : () -> String {
    override fun invoke(): String = kClass.java.name
}

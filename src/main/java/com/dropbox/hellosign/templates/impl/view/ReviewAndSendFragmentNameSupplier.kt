package com.dropbox.hellosign.templates.impl.view

import kotlin.reflect.KClass

class ReviewAndSendFragmentNameSupplier(
    private val kClass: KClass<*>
) : () -> String {
    /**
     * Gives the Java binary name, so nested classes come out as Outer$Inner.
     */
    override fun invoke(): String = kClass.java.name
}

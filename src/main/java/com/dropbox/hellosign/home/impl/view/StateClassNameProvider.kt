package com.dropbox.hellosign.home.impl.view

import kotlin.reflect.KClass

/**
 * Returns the JVM binary name, so a nested class yields Outer$Inner.
 */
class StateClassNameProvider(private val kClass: KClass<*>) : () -> String {
  override fun invoke() = kClass.java.name
}

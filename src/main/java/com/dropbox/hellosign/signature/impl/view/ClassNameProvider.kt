/*
 * Yields the wrapped class's JVM name, where nested classes use '$'.
 */
package com.dropbox.hellosign.signature.impl.view

import kotlin.reflect.KClass

class ClassNameProvider(
  private val type: KClass<*>,
) : () -> String {

  override fun invoke(): String = type.java.name
}

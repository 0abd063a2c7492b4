/*
 * Returns the JVM binary name of the wrapped Kotlin class each time it is invoked.
 */
package com.dropbox.hellosign.signature.impl.view

import kotlin.reflect.KClass

class ClassNameProvider3(
  private val viewModelClass: KClass<*>,
) : () -> String {
  override fun invoke(): String {
    return viewModelClass.java.name
  }
}

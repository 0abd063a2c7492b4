/*
 * On each call, returns the JVM binary name of the wrapped Kotlin class.
 */
package com.dropbox.hellosign.signature.impl.view

import kotlin.reflect.KClass

public class ClassNameProvider2(
  private val classRef: KClass<*>,
) : () -> String {
  override fun invoke(): String = classRef.java.name
}

/*
 * Supplies the Java class name of the given Kotlin class on each call.
 */
package com.dropbox.common.auth.login.magiclink

import kotlin.reflect.KClass

class JavaClassNameProvider<T : Any>(
  private val kClass: KClass<T>
) : () -> String {
  override fun invoke(): String = kClass.java.name
}

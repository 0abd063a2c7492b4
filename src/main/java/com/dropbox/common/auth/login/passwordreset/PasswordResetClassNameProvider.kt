/*
 * Supplies the Java class name of the given Kotlin class on each call, as a key.
 */
package com.dropbox.common.auth.login.passwordreset

import kotlin.reflect.KClass

class PasswordResetClassNameProvider<T : Any>(
  private val kClass: KClass<T>
) : () -> String {
  override fun invoke(): String = kClass.java.name
}

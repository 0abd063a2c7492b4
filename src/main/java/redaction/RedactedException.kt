/*
 * Builds a throwable whose message is the original class's simple name plus message, carrying a
 * supplied stack trace.
 */
package redaction

import kotlin.reflect.KClass

internal class RedactedException(
  clazz: KClass<out Throwable>,
  message: String?,
  cause: Throwable?,
  stackTraceElements: Array<StackTraceElement>
) : Throwable("${clazz.simpleName ?: ""}: $message", cause) {
  init {
    stackTrace = stackTraceElements
  }
}

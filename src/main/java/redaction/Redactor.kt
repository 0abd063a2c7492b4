/*
 * Redacts sensitive text in strings and throwables with a replaceable pattern set, which defaults
 * to the shared default patterns.
 */
package redaction

object Redactor {
  private var redactionPattern: RedactionPattern = DefaultRedactionPatterns

  private val linkageErrorTypes = listOf(NoSuchMethodError::class, NoClassDefFoundError::class)

  fun isSensitive(input: String): Boolean =
    redactionPattern.contentPattern.matcher(input).find()

  fun redact(input: String): String {
    // A sensitive keyword anywhere hides the whole string. With the default patterns, for example,
    // "bad password" becomes only the placeholder. Otherwise only the content matches are
    // replaced.
    return if (redactionPattern.keywordPattern.matcher(input).find()) {
      "[redacted by LogPolice]"
    } else {
      redactionPattern.contentPattern.matcher(input).replaceAll("[redacted by LogPolice]")
    }
  }

  fun sanitize(e: Throwable): Throwable {
    // Linkage errors are returned as they are, with their causes untouched.
    if (linkageErrorTypes.any { it.isInstance(e) }) {
      return e
    }

    val cause = e.cause
    return if (cause == null) {
      redactThrowable(e, null)
    } else {
      // Recurses down the cause chain first, so each cause is sanitized before the throwable that
      // holds it.
      val sanitizedCause = sanitize(cause)
      val redactedThrowable = redactThrowable(e, sanitizedCause)

      // Wraps the throwable so that the redacted cause is kept even when the throwable itself is not redacted.
      if (redactedThrowable !is RedactedException && sanitizedCause is RedactedException) {
        val baseClass = e::class
        val baseMessage = redactedThrowable.message
        val filteredStackTrace = redactedThrowable.stackTrace
        RedactedException(baseClass, baseMessage, sanitizedCause, filteredStackTrace)
      } else {
        redactedThrowable
      }
    }
  }

  private fun redactThrowable(e: Throwable, cause: Throwable?): Throwable {
    // A null message is checked as empty. A sensitive message yields a copy that keeps the class
    // name and stack trace.
    return if (isSensitive(e.message ?: "")) {
      RedactedException(e::class, redact(e.message ?: ""), cause, e.stackTrace)
    } else {
      e
    }
  }

  fun setRedactionPattern(pattern: RedactionPattern) {
    redactionPattern = pattern
  }
}

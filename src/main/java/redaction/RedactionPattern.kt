/*
 * Declares the two patterns a redactor needs and lazily reads the platform's email-address regex
 * text.
 */
package redaction

import android.util.Patterns
import java.util.regex.Pattern

interface RedactionPattern {
  val contentPattern: Pattern
  val keywordPattern: Pattern

  object EmailPatterns {
    val emailRegex: String by lazy {
      Patterns.EMAIL_ADDRESS.pattern()
    }
  }
}

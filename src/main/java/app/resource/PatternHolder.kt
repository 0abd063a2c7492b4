/*
 * Two precompiled patterns: leading zeros before digits, and non-empty alphanumeric strings.
 */
package app.resource

import java.util.regex.Pattern

object PatternHolder {
    val LEADING_ZEROS: Pattern = Pattern.compile("(0*)(\\d+)")

    val VALID_STRING: Regex = "^[0-9a-zA-Z]+$".toRegex()
}

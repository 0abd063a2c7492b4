/*
 * Exposes Pattern.quote as a function object, so joined keys match literally.
 */
package redaction

import java.util.regex.Pattern

object PatternQuoter : Function1<String, String> {
    override fun invoke(p1: String) = Pattern.quote(p1)
}

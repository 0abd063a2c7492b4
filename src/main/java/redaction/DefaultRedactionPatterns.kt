package redaction

import java.util.regex.Pattern

object DefaultRedactionPatterns : RedactionPattern {
    /**
     * Built on first access, so the regex compiles only if a caller uses it. The default lazy mode
     * makes concurrent first reads share one compiled Pattern.
     */
    private val contentPatternLazy: Lazy<Pattern> = lazy(ContentPatternLoader)

    override val contentPattern: Pattern
        get() = contentPatternLazy.value

    private val keywordPatternLazy: Lazy<Pattern> = lazy(KeywordPatternLoader)

    override val keywordPattern: Pattern
        get() = keywordPatternLazy.value

    /**
     * Both patterns read these keys only when they are first built. Matching is case-insensitive
     * and by substring, so "domain" also hits "subdomain" and "PadId".
     */
    val sensitiveKeys: Array<String> = arrayOf(
        "accountid",
        "encrypted",
        "domain",
        "password",
        "padid",
        "zatext",
        "account_id",
        "pad_id",
    )

    private object ContentPatternLoader : Function0<Pattern> {
        override fun invoke(): Pattern {
            // Quoted so each key is matched as literal text, not as regex syntax.
            val keysPatterns: List<String> = sensitiveKeys.map { Pattern.quote(it) }
            
            val emailRegex: String = RedactionPattern.EmailPatterns.emailRegex

            // Finds strings that look like filesystem paths.
            val filepathRegex: String =
                // Start of string or newline or whitespace or "file:"
                "(?<=^|\\s|[fF]ile:)" +
                    // Some path characters which are not the end of the path
                    "(?:(?:[^:`'\"\\s]|(?<=\\\\)\\ )+\\/)*" +
                    // End with a /
                    "(?<=\\/)" +
                    // Some characters which are not the end of a filepath
                    "(?:[^`'\"\\s\\.]|(?<=\\\\)\\ |\\.(?=[^`'\"\\s]*\\.[A-z0-9]+))*"
            
            // Keys come first, then email, then path. A match at the earliest position wins, and
            // this order only settles ties at the same position.
            val keysOrPatterns = keysPatterns + emailRegex + filepathRegex
            return Pattern.compile(
                keysOrPatterns.joinToString(separator = "|"),
                Pattern.CASE_INSENSITIVE or Pattern.MULTILINE
            )
        }
    }

    private object KeywordPatternLoader : Function0<Pattern> {
        override fun invoke(): Pattern {
            val keysOrPattern =
                DefaultRedactionPatterns.sensitiveKeys.joinToString(separator = "|", transform = PatternQuoter)
            return Pattern.compile(keysOrPattern, Pattern.CASE_INSENSITIVE or Pattern.MULTILINE)
        }
    }
}

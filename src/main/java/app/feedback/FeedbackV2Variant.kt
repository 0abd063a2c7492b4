/*
 * Lists the flag's variants; each one reports its own enum constant name as its case-sensitive
 * variant name.
 */
package app.feedback

import app.features.gating.NamedVariant

enum class FeedbackV2Variant : NamedVariant {
    ON {
        override val caseSensitiveVariantName get() = name
    },
    CONTROL {
        override val caseSensitiveVariantName get() = name
    },
    OFF {
        override val caseSensitiveVariantName get() = name
    },
}

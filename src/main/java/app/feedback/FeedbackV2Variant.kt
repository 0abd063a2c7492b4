package app.feedback

import app.features.gating.NamedVariant

/**
 * Each variant's name is the constant's exact name, so renaming a constant changes the name it
 * matches.
 */
enum class FeedbackV2Variant : NamedVariant {
    ON {
        override fun getCaseSensitiveVariantName() = name
    },
    CONTROL {
        override fun getCaseSensitiveVariantName() = name
    },
    OFF {
        override fun getCaseSensitiveVariantName() = name
    },
}

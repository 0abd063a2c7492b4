package app.resources4

import app.features.gating.NamedVariant

/** The variants for the implicit tos AB test. */
enum class ImplicitTosVariant : NamedVariant {
    OFF,
    CONTROL,
    ON;
    /**
     * This is exactly the enum constant name, so renaming a constant changes the variant string
     * that is matched.
     */
    override val caseSensitiveVariantName: String get() = name
}

/*
 * Gating variants; each constant's name doubles as its case-sensitive variant name.
 */
package app.di.factories

import app.features.gating.NamedVariant

enum class GatingVariant : NamedVariant {
    DISABLE,
    CONTROL,
    OFF,
    ;

    override fun getName(): String = name
    override val caseSensitiveVariantName: String get() = getName()
}

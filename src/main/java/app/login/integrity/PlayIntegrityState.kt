/*
 * Variants of the Play Integrity gate; each variant name is the enum constant's name.
 */
package app.login.integrity

import app.features.gating.NamedVariant

enum class PlayIntegrityState : NamedVariant {
    ENABLED,
    OFF;


    override val caseSensitiveVariantName: String get() = name
}

package app.crashreport

import app.features.gating.AuthTalreRel
import app.features.gating.NamedVariant

/**
 * Team feature gate with its HIPAA mode variants.
 */
object TeamFeatures {
    val registry: AuthTalreRel<HipaaMode> = AuthTalreRel()

    /** Variants of the HIPAA mode. */
    enum class HipaaMode : NamedVariant {
        OFF,
        HIPAA,
        ;

        override fun getName(): String = name

        // The variant name is the enum constant name exactly, such as "HIPAA", with its case kept.
        override val caseSensitiveVariantName: String get() = getName()
    }
}

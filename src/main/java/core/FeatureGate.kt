package core

import app.features.gating.CaseSensitiveVariant

/**
 * A feature gate: the gate's name as the server sends it, and the enum of its variants.
 */
abstract class FeatureGate<V>(
    open val caseSensitiveFeatureName: String,
    open val clazz: Class<V>,
) where V : Enum<V>, V : CaseSensitiveVariant {
    /** The gate's name, as the debug-flag sections read it. */
    val key: String
        get() = caseSensitiveFeatureName
}

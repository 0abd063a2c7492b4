package app.features.gating

import core.FeatureGate

/**
 * FeatureGate that does not require an authenticated session.
 */
class NoAuthTalreRel<V : Enum<V>>(
  override val clazz: Class<V>, override val caseSensitiveFeatureName: String
) : FeatureGate<V>(
  caseSensitiveFeatureName, clazz
) where V : CaseSensitiveVariant {

  /**
   * The type check means this never equals an AuthTalreRel, even with the same name and class.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NoAuthTalreRel<*>) return false

    if (caseSensitiveFeatureName != other.caseSensitiveFeatureName) return false
    // The same feature name with a different variant class counts as a different gate.
    if (clazz != other.clazz) return false

    return true
  }

  override fun hashCode(): Int {
    var result = caseSensitiveFeatureName.hashCode()
    result = 31 * result + clazz.hashCode()
    return result
  }

  override fun toString(): String {

    return "NoAuthTalreRel(" +
        "caseSensitiveFeatureName=$caseSensitiveFeatureName, " +
        "clazz=$clazz" +
        ")"
  }
}

/*
 * Defines a feature gate whose name and variant class are fixed to "mobile_user_team_hipaa" and
 * TeamFeatures.HipaaMode, cast unchecked to Class<V>. The same two values go to the FeatureGate
 * constructor and are redeclared as overriding properties. equals, hashCode and toString read only
 * those two properties.
 */
package app.features.gating

import app.crashreport.TeamFeatures
import core.FeatureGate

/**
 * FeatureGate for the "mobile_user_team_hipaa" feature.
 */
@Suppress("UNCHECKED_CAST")
class AuthTalreRel<V : Enum<V>> constructor() : FeatureGate<V>(
  "mobile_user_team_hipaa", TeamFeatures.HipaaMode::class.java as Class<V>
) where V : CaseSensitiveVariant {
  override val caseSensitiveFeatureName: String = "mobile_user_team_hipaa"
  override val clazz: Class<V> = TeamFeatures.HipaaMode::class.java as Class<V>

  /**
   * Both compared fields are constants, so any two AuthTalreRel instances are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Generics are erased, so this matches any AuthTalreRel type argument.
    if (other !is AuthTalreRel<*>) return false

    if (caseSensitiveFeatureName != other.caseSensitiveFeatureName) return false
    if (clazz != other.clazz) return false

    return true
  }

  override fun hashCode(): Int {
    var result = caseSensitiveFeatureName.hashCode()
    result = 31 * result + clazz.hashCode()
    return result
  }

  override fun toString(): String {
    return "AuthTalreRel(caseSensitiveFeatureName=$caseSensitiveFeatureName, clazz=$clazz)"
  }

}

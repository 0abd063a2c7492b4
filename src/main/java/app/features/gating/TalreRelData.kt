package app.features.gating

/**
 * Light wrapper around a received feature gate.
 * @param featureName name of the feature gate
 * @param variantName variant of the feature gate, if any
 */
class TalreRelData(val featureName: String, val variantName: String?) {
  // always null
  val populationId: Int? = null

  /**
   * populationId is always null here, so only name and variant decide equality.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TalreRelData) return false

    if (featureName != other.featureName) return false
    if (variantName != other.variantName) return false
    if (populationId != other.populationId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = featureName.hashCode()
    // A null variantName hashes to 0 through Kotlin's nullable hashCode extension.
    result = 31 * result + variantName.hashCode()
    result = 31 * result + populationId.hashCode()
    return result
  }

  override fun toString(): String {
    return "TalreRelData(featureName=$featureName, variantName=$variantName, populationId=$populationId)"
  }
}

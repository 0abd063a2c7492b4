package app.features.gating

/**
 * Values extracted from the feature-gate caches
 * @param webServiceFeatures features received from the webservice.
 * @param overrideFeatures features that are overridden.
 * @param useOverrides if the app is currently using overridden features.
 * @param lastTimeRefreshedMillis time of the last refresh.
 */
class FeatureGatingRepositoryData(
  val webServiceFeatures: Map<String, TalreRelData>?,
  val overrideFeatures: Map<String, TalreRelData>?,
  val useOverrides: Boolean?,
  val lastTimeRefreshedMillis: Long?
) {

  fun copy(
    webServiceFeatures: Map<String, TalreRelData>? = this.webServiceFeatures,
    overrideFeatures: Map<String, TalreRelData>? = this.overrideFeatures,
    useOverrides: Boolean? = this.useOverrides,
    lastTimeRefreshedMillis: Long? = this.lastTimeRefreshedMillis
  ) = FeatureGatingRepositoryData(webServiceFeatures, overrideFeatures, useOverrides, lastTimeRefreshedMillis)

  /**
   * Maps compare by content, so two snapshots holding equal entries are equal whatever the map
   * implementation.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FeatureGatingRepositoryData) return false

    if (webServiceFeatures != other.webServiceFeatures) return false
    if (overrideFeatures != other.overrideFeatures) return false
    if (useOverrides != other.useOverrides) return false
    if (lastTimeRefreshedMillis != other.lastTimeRefreshedMillis) return false

    return true
  }

  override fun hashCode(): Int {
    // Every field is nullable; a null field contributes 0. For example, all four null gives hash
    // 0.
    var result = webServiceFeatures?.hashCode() ?: 0
    result = 31 * result + (overrideFeatures?.hashCode() ?: 0)
    result = 31 * result + (useOverrides?.hashCode() ?: 0)
    result = 31 * result + (lastTimeRefreshedMillis?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "FeatureGatingRepositoryData(" +
        "webServiceFeatures=$webServiceFeatures, " +
        "overrideFeatures=$overrideFeatures, " +
        "useOverrides=$useOverrides, " +
        "lastTimeRefreshedMillis=$lastTimeRefreshedMillis" +
        ")"
  }
}

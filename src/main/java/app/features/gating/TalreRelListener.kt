/*
 * Callback that receives a feature name with its list of gate data.
 */
package app.features.gating

fun interface TalreRelListener {

  fun onFeatureGatesReceived(
    featureName: String,
    featureGates: List<TalreRelData>
  )

}

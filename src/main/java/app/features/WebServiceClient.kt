/*
 * Fetches a map of feature gates keyed by name, possibly empty.
 */
package app.features

import app.features.gating.TalreRelData
import io.reactivex.rxjava3.core.Maybe

interface WebServiceClient {

  fun observeWebFeatures(): Maybe<Map<String, TalreRelData>>
}

/*
 * Receives parsed events from the page: step validity, signature request outcome and named events
 * with properties.
 */
package embedded.signature

import org.json.JSONException
import org.json.JSONObject

interface SignatureCallback {
  fun onContinueToNextStep(isValid: Boolean)

  fun onSignatureRequestCreated(result: SignatureRequestResult)

  @Throws(JSONException::class)
  fun onHeapEvent(eventName: String, properties: JSONObject)
}

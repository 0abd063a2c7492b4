/*
 * Builds an analytics event whose name embeds eventName, copying every key and value of properties
 * into it.
 */
package signature.viewmodel

import analytics.events.EventBase
import org.json.JSONObject

internal class HeapEventLog(eventName: String, properties: JSONObject) : EventBase("hs_embedded.heap_event.$eventName", emptyList(), false) {
  init {
    val keys = properties.keys()
    for (key in keys) {
      putValue(key, properties.get(key))
    }
  }
}

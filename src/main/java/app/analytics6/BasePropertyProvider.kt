/*
 * Gives subclasses a fixed addTo that merges get()'s converted properties into the map,
 * overwriting matching keys.
 */
package app.analytics6

import analytics.events.EventBase
import analytics.events.toProperties

abstract class BasePropertyProvider<T : EventBase> : PropertyProvider<T> {

    final override fun addTo(map: LinkedHashMap<String, Any?>) {
        map.putAll(get().toProperties())
    }
}

/*
 * Contract for removing named properties, setting nullable booleans and reading every property
 * back as a map.
 */
package analytics.events

import java.util.LinkedHashMap

interface PropertyStore {
    fun removeProperty(name: String)
    fun putBoolean(name: String, value: Boolean?)
    fun getProperties(): LinkedHashMap<*, *>
}

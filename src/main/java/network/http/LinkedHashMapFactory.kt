/*
 * Each call returns a new, empty, insertion-ordered LinkedHashMap.
 */
package network.http

internal val LinkedHashMapFactory: () -> LinkedHashMap<Any, Any> = { linkedMapOf() }

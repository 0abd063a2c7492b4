/*
 * Two fixed key sets, timestamp keys and event keys, shared package-wide as top-level values.
 */
package analytics.events

val timestampKeys = setOf("ts", "boot_ts")
val eventKeys = setOf("event", "event.tags", "user_id")

/*
 * Exposes an EventSink; HubProvider returns this holder, so the sink is reached through it.
 */
package analytics.events

interface SinkHolder {
    fun getSink(): EventSink
}

/*
 * Supplies a SinkHolder, through which callers reach an EventSink via getSink.
 */
package analytics.events

interface HubProvider {
    fun getHub(): SinkHolder
}

/*
 * Single-method contract that records a boolean value under a string name.
 */
package analytics.events

interface FlagSink {
    fun setFlag(name: String, value: Boolean)
}

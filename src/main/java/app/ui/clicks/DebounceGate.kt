/*
 * Reports whether a gate currently lets an action through.
 */
package app.ui.clicks

interface DebounceGate {
  fun isOpen(): Boolean
}

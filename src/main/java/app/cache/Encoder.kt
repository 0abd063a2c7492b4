/*
 * Converts one view state type to a string and back.
 */
package app.cache

interface Encoder<T : ViewState> {
  fun encode(value: T): String
  fun decode(value: String): T
}

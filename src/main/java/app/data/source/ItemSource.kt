/*
 * Exposes a typed list of items, a loaded flag and a message string.
 */
package app.data.source

interface ItemSource<T> {
  fun getItems(): List<T>
  fun isLoaded(): Boolean

  fun getMessage(): String
}

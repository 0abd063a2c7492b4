/*
 * Pairs an old key and its encoder with a view state as migrated data.
 */
package app.cache

interface Migration<out OLD : ViewState, out NEW : ViewState> {
  val key: SharedDataKey<@UnsafeVariance OLD>
  val encoder: Encoder<@UnsafeVariance OLD>
  val data: ViewState
}

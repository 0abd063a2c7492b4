/*
 * Migration that also carries a second view state, reversedData.
 */
package app.cache

interface ReversibleMigration<out OLD : ViewState, out NEW : ViewState> : Migration<OLD, NEW> {
  val reversedData: ViewState
}

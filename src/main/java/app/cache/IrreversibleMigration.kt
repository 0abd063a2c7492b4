/*
 * Subtype of Migration that adds nothing, unlike ReversibleMigration, which carries reversedData.
 */
package app.cache

interface IrreversibleMigration<out OLD : ViewState, out NEW : ViewState> : Migration<OLD, NEW>

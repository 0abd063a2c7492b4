// Stand-in for Jetpack Compose UI tooling's slot-table data (androidx.compose.ui.tooling.data.Group):
// one group of a composition, named after the call that made it.
package androidx.compose.ui.tooling.data

abstract class Group(val name: String?)

// Stand-in for Jetpack Compose Material icons (androidx.compose.material.icons): the few icons the
// code names, as simple vector shapes.
package androidx.compose.material.icons

object Icons {
    object Filled
    val Default: Filled get() = Filled
}

// Stand-in for Jetpack Compose animation (androidx.compose.animation): AnimatedVisibility shows its
// content at once when visible; transitions are plain values.
package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class EnterTransition internal constructor(val name: String) {
    operator fun plus(enter: EnterTransition): EnterTransition = EnterTransition("$name+${enter.name}")
}

class ExitTransition internal constructor(val name: String) {
    operator fun plus(exit: ExitTransition): ExitTransition = ExitTransition("$name+${exit.name}")
}

fun expandVertically(): EnterTransition = EnterTransition("expandVertically")

interface AnimatedVisibilityScope

private object VisibleScope : AnimatedVisibilityScope

@Composable
fun AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = expandVertically(),
    exit: ExitTransition = ExitTransition("shrinkVertically"),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // Content appears or vanishes at once here, with enter, exit and label ignored; Compose
    // animates those transitions.
    if (visible) androidx.compose.foundation.layout.frameLayout(modifier, androidx.compose.ui.Alignment.TopStart) { VisibleScope.content() }
}

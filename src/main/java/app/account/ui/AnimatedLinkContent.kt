package app.account.ui

import androidx.compose.runtime.Composable

/**
 * The content shown inside an animated visibility block.
 *
 * @param title the [String] to render inside this element
 * @param onClick the callback to invoke when this view is tapped
 * @param isLinear the flag passed on to [EssentialsSection]
 */
@Composable
internal fun AnimatedLinkContent(title: String, onClick: () -> Unit, isLinear: Boolean) {
    // Every argument goes to EssentialsSection unchanged, and nothing else is added.
    EssentialsSection(
        title = title,
        onClick = onClick,
        isLoading = isLinear
    )
}

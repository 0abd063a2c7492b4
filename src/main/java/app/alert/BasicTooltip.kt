package app.alert

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/** One feature line: its icon at a fixed size, then its text (not expanded). */
@Composable
fun BasicTooltip(
    modifier: Modifier = Modifier,
    text: @Composable (shouldExpandLabel: Boolean) -> Unit,
    icon: @Composable (size: DpSize) -> Unit,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        icon(DpSize(24.dp, 24.dp))
        Row(Modifier.padding(start = 8.dp)) { text(false) }
    }
}

/**
 * One option row, clickable while enabled: its icon, its title above its description, then a
 * trailing icon (the title and description are told whether the row is enabled).
 */
@Composable
fun BasicTooltip(
    modifier: Modifier = Modifier,
    icon: @Composable (size: Dp) -> Unit,
    title: @Composable (enabled: Boolean) -> Unit,
    description: @Composable (enabled: Boolean) -> Unit,
    trailingIcon: @Composable (size: Dp) -> Unit,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    Row(modifier.clickable(enabled = enabled, onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        icon(40.dp)
        Column(Modifier.padding(horizontal = 16.dp).weight(1f)) {
            title(enabled)
            description(enabled)
        }
        trailingIcon(24.dp)
    }
}

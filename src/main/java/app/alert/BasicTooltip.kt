package app.alert

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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

package app.features

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * One feature of the upgrade screen: its icon at a fixed size, then its title above its
 * description (neither expanded).
 */
@Composable
fun FeatureItem(
    title: @Composable (expanded: Boolean) -> Unit,
    description: @Composable (expanded: Boolean) -> Unit,
    icon: @Composable (size: DpSize) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        icon(DpSize(24.dp, 24.dp))
        Column(Modifier.padding(start = 16.dp)) {
            title(false)
            description(false)
        }
    }
}

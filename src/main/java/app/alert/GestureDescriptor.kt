package app.alert

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * A tappable option card: the primary icon, the action label over its description, then the
 * secondary (trailing) icon. A tap anywhere on the card calls [onClick].
 */
@Composable
fun GestureDescriptor(
    modifier: Modifier = Modifier,
    actionContent: @Composable (Boolean) -> Unit,
    descriptionContent: @Composable (Boolean) -> Unit,
    primaryDrawable: @Composable (DpSize) -> Unit,
    secondaryDrawable: @Composable (DpSize) -> Unit,
    onClick: () -> Unit,
) {
    Row(modifier.clickable(onClick = onClick).padding(all = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        primaryDrawable(DpSize(24.dp, 24.dp))
        Column(Modifier.weight(1f).padding(horizontal = 16.dp)) {
            actionContent(true)
            descriptionContent(true)
        }
        secondaryDrawable(DpSize(24.dp, 24.dp))
    }
}

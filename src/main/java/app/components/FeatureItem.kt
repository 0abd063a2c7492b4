package app.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ids2.R

/**
 * One row of a plan's feature list: a leading mark (a count or an icon) before its description.
 */
@Composable
fun FeatureItem(
    modifier: Modifier = Modifier,
    leading: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    val padding = dimensionResource(R.dimen.global_padding)
    Row(modifier = modifier.padding(horizontal = padding, vertical = padding / 2), verticalAlignment = Alignment.CenterVertically) {
        leading()
        Row(modifier = Modifier.padding(start = padding)) { content() }
    }
}

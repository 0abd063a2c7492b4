/*
 * Renders a single-line label in a rounded pill with the theme's faint background. Its text comes
 * from a formatted string resource that receives the page position and the total.
 */
package app.pageviewer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.banner.LocalColors as localColors
import app.banner.localTypography
import androidx.compose.ui.draw.clip
import com.dropbox.core.docscanner_new.R

@Composable
internal fun PageLabel(
    pageIndex: Int,
    pageCount: Int,
    modifier: Modifier = Modifier
) {
    // Clip comes before background so the fill follows the rounded corners; the height is at least
    // 20dp.
    Box(
        modifier = modifier.clip(RoundedCornerShape(10.dp))
            .background(localColors.current.faint.background)
            .heightIn(min = 20.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The resource gets a one-based page number and then the count, so pageIndex 0 of 3 passes
        // 1 and 3.
        Text(
            text = stringResource(
                id = R.string.docscanner_page_item_page_index,
                pageIndex + 1,
                pageCount
            ),
            modifier = Modifier.padding(horizontal = 10.dp),
            color = localColors.current.standard.text,
            maxLines = 1,
            style = localTypography.current.paragraphSmall.merge(
                TextStyle.Default.copy(
                    textDecoration = TextDecoration.None
                )
            )
        )
    }
}

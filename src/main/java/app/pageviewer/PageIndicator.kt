/*
 * Draws a row of page dots with the current page highlighted. PageDots asks a remembered
 * PageRangeHolder which pages to show and draws a HighlightDot for each. When only a window of
 * pages is shown, it adds a small EdgeMarker at each end that becomes visible when pages lie
 * beyond that side.
 */
package app.pageviewer

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.banner.LocalColors as localColors

@Composable
internal fun EdgeMarker(active: Boolean) {
    // Takes a dot's slot but at 4dp; when inactive it draws nothing yet still keeps its space.
    HighlightDot(highlighted = false, size = 4.dp, visible = active)
}

@Composable
internal fun HighlightDot(highlighted: Boolean, modifier: Modifier = Modifier, size: Dp = 8.dp, visible: Boolean = true) {
    val colorActive = if (highlighted) {
        localColors.current.buttonPrimaryActive
    } else {
        localColors.current.opacity3
    }

    Canvas(
        modifier
            .padding(horizontal = 2.dp)
            .size(size),
        onDraw = {
            if (visible) {
                drawCircle(colorActive)
            }
        }
    )
}

@Composable
internal fun PageDots(
    pageCount: Int,
    currentPage: Int,
    modifier: Modifier = Modifier,
) {
    // Called before the early returns so the holder and its last window survive recompositions.
    val pageRangeHolder = remember { PageRangeHolder() }
    if (pageCount <= 1) {
        return
    }

    // For an out-of-range page, one invisible dot keeps the row's height, and the holder's require
    // is never reached.
    if (currentPage < 0 || currentPage >= pageCount) {
        HighlightDot(highlighted = false, visible = false)
        return
    }

    pageRangeHolder.updateRange(pageCount, currentPage)
    val currentRange = pageRangeHolder.range
    val visibleDotCount = currentRange.count()

    Row(
        modifier, horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With 25 pages, a window of 5..9 gets both markers, while 0..4 shows only the right one.
        if (visibleDotCount != pageCount) {
            EdgeMarker(currentRange.first > 0)
        }

        for (index in currentRange) {
            HighlightDot(highlighted = index == currentPage)
        }

        if (visibleDotCount != pageCount) {
            EdgeMarker(currentRange.last < pageCount - 1)
        }
    }
}

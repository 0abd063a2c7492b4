/*
 * Chooses which page indices a dot indicator shows, keeping the result as Compose state.
 */
package app.pageviewer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

internal class PageRangeHolder {
    var range by mutableStateOf(IntRange(0, 0))
        private set

    fun updateRange(pageCount: Int, currentPage: Int) {
        var newRange = 0 until pageCount

        // Throws IllegalArgumentException when the current page is outside a nonzero page count.
        require(pageCount == 0 || currentPage in newRange)
        // Long documents only show a sliding window of five pages
        if (pageCount >= 20) {
            // Keeps the previous window while the page stays inside it.
            if (currentPage in range.first..range.last && range.count() <= 5) {
                newRange = range
            } else {
                // Otherwise it snaps to the five-page block holding the page, clamped at the end:
                // 23 pages on page 21 gives 18..22.
                val last = Math.min(pageCount, (currentPage / 5 + 1) * 5)
                newRange = (last - 5) until last
            }
        }

        range = newRange
    }
}

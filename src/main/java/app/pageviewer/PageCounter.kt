/*
 * Keeps page count and current page as Compose state, both starting at zero.
 */
package app.pageviewer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

internal class PageCounter {
    var pageCount by mutableStateOf(0)
    var currentPage by mutableStateOf(0)
}

/*
 * Renders the page indicator as Compose page dots: the base display calls renderPageNumber with
 * the page count and current position, which are passed unchanged to PageDots.
 */
package com.dropbox.core.docscanner_new.activity.views

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import app.pageviewer.PageDots

internal class PipView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ManagedPageNumberDisplay(context, attrs, defStyleAttr) {
        @Composable
        override fun renderPageNumber(
            pageCount: Int,
            pagePosition: Int,
        ) {
            PageDots(
                pageCount,
                pagePosition,
            )
        }
    }

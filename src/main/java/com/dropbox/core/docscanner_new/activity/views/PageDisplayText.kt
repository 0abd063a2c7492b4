package com.dropbox.core.docscanner_new.activity.views

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import app.pageviewer.PageLabel

internal class PageDisplayText : ManagedPageNumberDisplay {
  @Composable
  override fun renderPageNumber(count: Int, index: Int) {
    // PageLabel takes the index first, which is the reverse of this method's parameter order.
    PageLabel(index, count)
  }
  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)
}

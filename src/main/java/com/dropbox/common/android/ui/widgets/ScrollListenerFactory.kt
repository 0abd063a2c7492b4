package com.dropbox.common.android.ui.widgets

import actionsheet.MaxHeightLayoutListener

/** Creates the layout listener for the view */
internal class ScrollListenerFactory(private val scrollView: MaxHeightScrollView) :
    () -> MaxHeightLayoutListener {
    /**
     * Each call builds a new listener; MaxHeightScrollView calls it only once, through lazy.
     */
    override fun invoke(): MaxHeightLayoutListener =
        MaxHeightLayoutListener(scrollView)
}

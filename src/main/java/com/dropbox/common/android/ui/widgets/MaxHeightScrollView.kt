/*
 * A ScrollView that keeps a global layout listener registered only while it is attached to a
 * window, together with a height ratio whose setter requests a new layout.
 */
package com.dropbox.common.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.ScrollView

class MaxHeightScrollView : ScrollView {
    /**
     * Maximum height of this scroll view as a ratio; changing it requests a new layout.
     */
    var maxHeightRatio = .5f
        set(ratio) {
            field = ratio
            requestLayout()
        }
    /**
     * Built on first access by ScrollListenerFactory; because the Lazy keeps returning that same
     * instance, detaching removes exactly the listener that attaching added.
     */
    private val layoutListener: Lazy<ViewTreeObserver.OnGlobalLayoutListener?> = lazy(ScrollListenerFactory(this))

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onAttachedToWindow() {
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener.value)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener.value)
        super.onDetachedFromWindow()
    }
}

/*
 * On each global layout, sets the scroll view's height to its content's height plus its vertical
 * padding, capped at maxHeightRatio of the parent's height.
 */
package actionsheet

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.dropbox.common.android.ui.widgets.MaxHeightScrollView

class MaxHeightLayoutListener(val maxHeightScrollView: MaxHeightScrollView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val view = maxHeightScrollView
        val content = view.getChildAt(0)
        val parent = view.parent
        if (parent !is View || content == null) {
            return
        }
        // A wrap_content parent takes its height from this view, so it gives no bound to cap
        // against.
        if (parent.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return
        }

        // Cap the height at the scroll view's ratio of the parent's height
        val maxHeight = (parent.height * view.maxHeightRatio).toInt()
        // For example, a parent of 1000 with ratio 0.5 caps at 500, and content of 300 plus 20 of
        // padding gives 320. Gone content counts as zero height, leaving only the padding.
        val contentHeight = if (content.visibility != View.GONE) {
            maxHeight.coerceAtMost(content.getHeight() + view.paddingBottom + view.paddingTop)
        } else {
            maxHeight.coerceAtMost(view.paddingBottom + view.paddingTop)
        }
        // Changes the height only when it differs, so the layout pass that this triggers calls
        // back here without changing anything.
        if (view.height != contentHeight) {
            val params = view.layoutParams
            params.height = contentHeight
            view.requestLayout()
        }
    }
}

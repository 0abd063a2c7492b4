/*
 * Lays out the space below action sheet rows and paints a filled divider strip inside that space.
 * getItemOffsets reserves the room during layout, and onDraw paints into it afterwards. Both
 * decide per row by calling adapter.hasDividerAfter with the row's adapter position, so the
 * reserved gap and the painted strip always line up.
 */
package actionsheet

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dropbox.app.hellosign.R.color as ColorIds
import com.dropbox.app.hellosign.R.dimen as DimenIds

/**
 * This provides both the bottom offset for the action sheet content as well as drawing the dividers. This controls
 * all the spacing between rows of the action sheet content.
 */
class DividerItemDecoration(
    context: Context,
    private val adapter: ActionSheetAdapter,
) : RecyclerView.ItemDecoration() {

    private val dividerPaint: Paint = Paint().apply {
        color = context.getColor(ColorIds.color__standard__border)
        style = Paint.Style.FILL
    }
    private val dividerHeight: Int = context.resources.getDimensionPixelSize(DimenIds.dbx_divider_height)
    private val dividerPadding: Int = context.resources.getDimensionPixelSize(DimenIds.dbx_divider_padding)
    private val actionSheetTopPadding = context.resources.getDimensionPixelSize(DimenIds.action_sheet_top_padding)
    private val actionSheetBottomPadding = context.resources.getDimensionPixelSize(DimenIds.action_sheet_bottom_padding)
    /**
     * Scratch rectangle that getDecoratedBoundsWithMargins fills in onDraw. The outRect parameters
     * of the other methods shadow it.
     */
    private val outRect = Rect()

    /**
     * A row with a divider gets padding above the strip, the strip itself and padding below it.
     * For example, padding 8 and height 1 give a bottom offset of 17. Otherwise only the last row
     * gets the sheet's bottom padding, and other rows keep the offset they came in with. A last
     * row that also has a divider takes the divider space instead of the bottom padding.
     */
    fun setBottomOffset(itemIndex: Int, outRect: Rect) {
        when {
            adapter.hasDividerAfter(itemIndex) -> outRect.bottom = 2 * dividerPadding + dividerHeight
            itemIndex == adapter.itemCount - 1 -> outRect.bottom = actionSheetBottomPadding
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemIndex = parent.getChildAdapterPosition(view)
        // A view without an adapter position, such as one being removed, keeps the default
        // offsets.
        if (itemIndex == RecyclerView.NO_POSITION) {
            return
        }

        setBottomOffset(itemIndex, outRect)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        canvas.save()
        val childCount = parent.childCount
        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            val itemIndex = parent.getChildAdapterPosition(child)
            if (itemIndex == RecyclerView.NO_POSITION) {
                continue
            }
            if (adapter.hasDividerAfter(itemIndex)) {
                parent.getDecoratedBoundsWithMargins(child, outRect)
                // The decorated bounds include the gap from setBottomOffset, so stepping up by
                // dividerPadding centres the strip. With the child ending at 100 and bounds at
                // 117, the strip runs from 108 to 109. Adding translationY keeps it with a row
                // that is moving.
                val bottom = outRect.bottom + child.translationY - dividerPadding
                // Spans the full width of the RecyclerView, ignoring its padding.
                canvas.drawRect(0f, bottom - dividerHeight, parent.width.toFloat(), bottom, dividerPaint)
            }
        }
        canvas.restore()
    }
}

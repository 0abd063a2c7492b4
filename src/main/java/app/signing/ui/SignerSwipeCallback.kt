/*
 * Routes ItemTouchHelper gestures on signer rows to lambdas supplied by the caller, so the
 * callback keeps no list state of its own. Moves report source and target positions, swipes report
 * one position, and clearView marks the end of a gesture. The foreground and background lookups
 * let the caller choose which child views of a row are translated and which are revealed.
 */
package app.signing.ui

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows are dragged up and down (onMove) and swiped left or right (onSwiped). Drawing moves only the
 * foreground view, leaving the background underneath.
 */
class SignerSwipeCallback(
  private val onMoved: (firstPosition: Int, secondPosition: Int) -> Unit,
  private val onViewCleared: () -> Unit,
  private val onDragAction: (position: Int) -> Unit,
  private val getForeground: (viewHolder: RecyclerView.ViewHolder) -> View,
  private val getBackground: (viewHolder: RecyclerView.ViewHolder) -> View
) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
  override fun onMove(
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder,
    target: RecyclerView.ViewHolder
  ): Boolean {
    // Returning true tells ItemTouchHelper the move happened; onMoved must reorder the data, since
    // nothing here does.
    onMoved(viewHolder.absoluteAdapterPosition, target.absoluteAdapterPosition)
    return true
  }

  /**
   * With long press off, a drag begins only through an explicit startDrag call on the
   * ItemTouchHelper.
   */
  override fun isLongPressDragEnabled(): Boolean {
    // dragging is not started by a long press
    return false
  }

  /**
   * viewHolder is null when the gesture goes idle, so the background is only revealed for a row
   * being selected.
   */
  override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
    viewHolder?.let {
      getBackground(it).visibility = View.VISIBLE
      getForeground(it)
    }
  }

  override fun onSwiped(
    viewHolder: RecyclerView.ViewHolder,
    direction: Int
  ) {
    // Left and right swipes are treated alike and report only the adapter position.
    val position = viewHolder.absoluteAdapterPosition
    when (direction) {
      ItemTouchHelper.RIGHT, ItemTouchHelper.LEFT -> {
        onDragAction(position)
      }
    }
  }

  override fun clearView(
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder
  ) {
    // Resets the translation onChildDraw put on the foreground, then lets the caller react.
    getDefaultUIUtil().clearView(getForeground(viewHolder))
    onViewCleared()
  }

  override fun onChildDraw(
    c: Canvas,
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder,
    dX: Float,
    dY: Float,
    actionState: Int,
    isCurrentlyActive: Boolean
  ) {
    val foregroundView = getForeground(viewHolder)
    getDefaultUIUtil()
      .onDraw(
        c,
        recyclerView,
        foregroundView,
        dX,
        dY,
        actionState,
        isCurrentlyActive
      )
  }

  override fun onChildDrawOver(
    c: Canvas,
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder?,
    dX: Float,
    dY: Float,
    actionState: Int,
    isCurrentlyActive: Boolean
  ) {
    val foregroundView = viewHolder?.let { getForeground(it) } ?: return
  }
}

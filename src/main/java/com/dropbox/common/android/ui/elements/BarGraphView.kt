/*
 * Draws a horizontal row of filled bars, one per value, where each value is taken as a fraction of
 * the width inside the padding. The bar rectangles are worked out ahead of time by computeBounds
 * whenever the size changes or a layout is requested, and kept in bounds. onDraw then fills each
 * cached rectangle with the color at the same index. Every bar spans from the top padding edge
 * down to the bottom padding edge.
 */
package com.dropbox.common.android.ui.elements

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.dropbox.app.hellosign.R.dimen as DimenIds

/**
 * BarGraphView displays a list of values in a horizontal bar graph.
 */
class BarGraphView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyle: Int = 0
) : View(context, attributeSet, defStyle) {

  /**
   * Width in pixels taken from each bar that is wide enough, leaving a gap before the next bar.
   */
  private val spacerWidth = resources.getDimension(DimenIds.bar_graph_spacer_width)

  private var colors = emptyList<Int>()
  private var values = emptyList<Float>()

  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.FILL
  }

  private var bounds = emptyList<HorizontalBounds>()
  private var offset = 0f
  private var bottom = 0f

  /**
   * If no width or height remains after padding, bounds is cleared so onDraw draws nothing.
   */
  private fun computeBounds() {
    val availableWidth = (width - paddingLeft - paddingRight).toFloat()
    val availableHeight = height - paddingTop - paddingBottom
    if (availableWidth <= 0f || availableHeight <= 0) {
      bounds = emptyList()
      return
    }

    offset = paddingLeft.toFloat()
    bottom = height.toFloat() - paddingBottom.toFloat()

    // Each bar except the last one leaves a spacer gap to its right when it is wide enough.
    var left = offset
    // Example: with 200 px available, a spacer of 4 and values [0.5, 0.5], the first bar covers
    // offset to offset+96 and the last bar covers offset+100 to offset+200. A 6 px bar keeps its
    // full width, because 6 is less than 2 × 4.
    bounds = values.map { it * availableWidth }.mapIndexed { idx, barWidth ->
      val adjustedWidth = if (barWidth >= 2 * spacerWidth && idx < values.size - 1) {
        barWidth - spacerWidth
      } else {
        barWidth
      }
      val result = HorizontalBounds(left, adjustedWidth + left)
      // Advancing by the unadjusted width means the gap comes out of the bar itself, so later bars
      // keep their positions.
      left += barWidth
      result
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    bounds.forEachIndexed { index, bound ->
      paint.color = colors[index]
      canvas.drawRect(bound.leftBound, paddingTop.toFloat(), bound.RightBound, bottom, paint)
    }
  }

  /**
   * Recomputing here keeps the cached bounds in step with the new width and height.
   */
  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    computeBounds()
  }

  override fun requestLayout() {
    super.requestLayout()
    computeBounds()
  }

  private data class HorizontalBounds(
    val leftBound: Float,
    val RightBound: Float
  )
}

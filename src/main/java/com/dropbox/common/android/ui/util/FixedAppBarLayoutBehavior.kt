package com.dropbox.common.android.ui.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout

/**
 * Subclass of AppBarLayout.Behavior that stops fling scrolling at either completely
 * expanded or completely collapsed, in order to avoid getting stuck in "partially scrolled"
 * states.
 */
open class FixedAppBarLayoutBehavior : AppBarLayout.Behavior {

  constructor() : super()

  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

  private fun stopFlingAtEdge(dy: Int, child: AppBarLayout, target: View, type: Int) {
    // Only non-touch (fling) scrolling is cut off. Touch drags pass through unchanged.
    if (type == ViewCompat.TYPE_NON_TOUCH) {
      val topAndBottomOffset = topAndBottomOffset
      // An offset of 0 means fully expanded and -totalScrollRange means fully collapsed. The fling
      // is stopped when it keeps pushing past either edge.
      if (dy < 0 && topAndBottomOffset == 0) {
        ViewCompat.stopNestedScroll(target) // When scrolling on top stop here
      } else if (dy > 0 && topAndBottomOffset == -child.totalScrollRange) {
        ViewCompat.stopNestedScroll(target) // When scrolling at the bottom stop here
      }
    }
  }

  override fun onNestedPreScroll(
    coordinatorLayout: CoordinatorLayout,
    child: AppBarLayout,
    target: View,
    dx: Int,
    dy: Int,
    consumed: IntArray,
    type: Int) {
    super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    // Runs after super so the offset already reflects the pre-scroll it consumed.
    stopFlingAtEdge(dy, child, target, type)
  }

  override fun onNestedScroll(
    coordinatorLayout: CoordinatorLayout,
    child: AppBarLayout,
    target: View,
    dxConsumed: Int,
    dyConsumed: Int,
    dxUnconsumed: Int,
    dyUnconsumed: Int,
    type: Int) {
    super.onNestedScroll(
        coordinatorLayout,
        child,
        target,
        dxConsumed,
        dyConsumed,
        dxUnconsumed,
        dyUnconsumed,
        type
    )
    // Uses the leftover delta that the scrolling child could not use.
    stopFlingAtEdge(dyUnconsumed, child, target, type)
  }
}

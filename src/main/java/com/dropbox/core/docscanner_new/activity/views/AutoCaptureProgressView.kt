/*
 * Draws a progress ring that starts at 12 o'clock and grows clockwise as a ValueAnimator runs from
 * the given start sweep to a full 360 degrees. Each animation frame rebuilds the arc path and
 * redraws it. A milestone tracker turns the elapsed fraction into accessibility announcements.
 * startProgress replaces any running animation, and reset cancels it and clears the ring.
 */
package com.dropbox.core.docscanner_new.activity.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.dropbox.app.hellosign.R.color as ColorRes
import com.dropbox.core.docscanner_new.activity.PageCaptureActivity

class AutoCaptureProgressView : View, ValueAnimator.AnimatorUpdateListener {
  private val paint: Paint = Paint(1)
  private var animator: ValueAnimator? = null
  private val path: Path = Path()
  private val progressTracker: ProgressMilestoneTracker

  public fun interface CompletionListener {
    public fun onComplete()
  }

  @JvmOverloads
  public constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
    paint.isAntiAlias = true
    paint.style = Paint.Style.STROKE
    paint.color = ContextCompat.getColor(getContext(), ColorRes.docscanner_autocapture_progress_ring)
    paint.strokeWidth = 12F
    progressTracker = ProgressMilestoneTracker()
  }

  public fun startProgress(startSweep: Float, duration: Long, pageCaptureActivity: PageCaptureActivity) {
    // Cancelling the old run and resetting the tracker keeps milestones from a previous run from
    // being skipped or announced twice.
    animator?.cancel()
    progressTracker.reset()

    val ofFloat = checkNotNull(ValueAnimator.ofFloat(startSweep, 360F))
    ofFloat.duration = duration
    // A null interpolator makes the sweep advance linearly with time.
    ofFloat.interpolator = null
    ofFloat.addListener(AutoCaptureListener(this, pageCaptureActivity))
    ofFloat.addUpdateListener(this)
    ofFloat.start()
    animator = ofFloat
  }

  fun reset() {
    val valueAnimator = animator
    valueAnimator?.cancel()

    animator = null
    path.reset()
    invalidate()
  }

  override fun onAnimationUpdate(animator: ValueAnimator) {
    // Frames from a cancelled or replaced animator are dropped so they cannot redraw a ring that
    // was reset.
    if (animator != this.animator) {
      return
    }

    val progressPath = path
    progressPath.reset()
    // Inset by the stroke width so the thick stroke is not clipped at the view edges.
    val rectF = RectF(paint.strokeWidth, paint.strokeWidth, getWidth() - paint.strokeWidth, getHeight() - paint.strokeWidth)
    val value = animator.animatedValue as Float
    // 270 degrees is the top of the oval; a value of 180 draws the right half clockwise to the
    // bottom.
    progressPath.arcTo(rectF, 270.0F, value)

    // Percent comes from elapsed time, not from the sweep. With startSweep 90, halfway through
    // gives 50 while the sweep is 225.
    val percent = (animator.animatedFraction * 100).toInt()
    val milestone: Int = progressTracker.milestoneCrossed(percent)

    // -1 means no milestone was crossed this frame, and the 0 milestone is never announced.
    if (milestone != -1 && milestone != INITIAL_PROGRESS) {
      announceForAccessibility(milestone.toString())
    }

    invalidate()
  }

  override fun onDraw(canvas: Canvas) {
    // Empty after reset, or before the first frame, so nothing is drawn.
    if (path.isEmpty()) {
      return
    }

    canvas.drawPath(path, paint)
  }
  companion object {
    const val INITIAL_PROGRESS: Int = 0
  }
}

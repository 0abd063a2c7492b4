/*
 * Progress spinner that is forced into indeterminate mode. When its indeterminate drawable is an
 * animated vector drawable (support-library or platform), it starts the drawable and registers an
 * end callback that posts a RestartAvdRunnable for that drawable to the view's queue.
 */
package com.dropbox.common.dig

import digui.RestartAvdRunnable
import android.content.Context
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

class DigSpinner : ProgressBar {

    constructor(context: Context) : super(context) {
        // Set after the superclass constructor has read its attributes, so the spinner is
        // indeterminate whatever the XML or style says; the other two constructors do the same.
        isIndeterminate = true
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        isIndeterminate = true
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        isIndeterminate = true
    }

    override fun setIndeterminateDrawable(indeterminateDrawable: Drawable?) {
        super.setIndeterminateDrawable(indeterminateDrawable)

        indeterminateDrawable?.apply {
            // Both branches do the same work and differ only in which callback type each drawable
            // class accepts; any other drawable is shown but not started or given a callback here.
            when (indeterminateDrawable) {
                is AnimatedVectorDrawableCompat -> {
                    indeterminateDrawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            post(RestartAvdRunnable(indeterminateDrawable))
                        }
                    })
                    indeterminateDrawable.start()
                }
                is AnimatedVectorDrawable -> {
                    indeterminateDrawable.registerAnimationCallback(object : Animatable2.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            post(RestartAvdRunnable(indeterminateDrawable))
                        }
                    })
                    indeterminateDrawable.start()
                }
                else -> {}//we can ignore this
            }
        }
    }
}

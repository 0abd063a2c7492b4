package com.dropbox.common.android.ui.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.airbnb.lottie.LottieAnimationView
import com.dropbox.app.hellosign.R.layout as LayoutIds
import com.dropbox.app.hellosign.R.string as StringIds
import com.dropbox.app.hellosign.R.styleable as StylableResources
import app.ids.ViewIds

class DeterminateProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleView: TextView

    private val lottieView: LottieAnimationView

    init {
        LayoutInflater.from(context).inflate(LayoutIds.determinate_progress_bar_view, this)
        titleView = requireViewById(ViewIds.title)
        lottieView = requireViewById(ViewIds.lottie_progress_bar)
        val percentTextView = requireViewById<TextView>(ViewIds.percent_text)
        // Formats 0f * 100 = 0 into the percentage string, so the label starts at zero percent.
        percentTextView.text = context.getString(
            StringIds.uploading_notification_percentage,
            (0f * 100).toInt()
        )

        // Attributes are read only when the view is inflated from XML; the titleText attribute
        // replaces the layout's title only when it is present.
        attrs?.let {
            val a: TypedArray = context.obtainStyledAttributes(
                it,
                StylableResources.DeterminateProgressBarView
            )
            val titleTextId =
                StylableResources.DeterminateProgressBarView_titleText
            if (a.hasValue(titleTextId)) {
                titleView.text = a.getString(titleTextId)
            }
            // The TypedArray must be recycled once its values are read.
            a.recycle()
        }

    }

    fun setTitle(string: String) {
        titleView.text = string
    }

    fun setTitle(@StringRes titleRes: Int) {
        titleView.setText(titleRes)
    }

    /**
     * Pausing holds the animation at its current frame rather than clearing it.
     */
    fun setAnimating(animate: Boolean) {
        if (animate) {
            lottieView.playAnimation()
        } else {
            lottieView.pauseAnimation()
        }
    }
}

/*
 * Single-row button that inflates a layout with a title, start and end icons, a button and a
 * container, then fills them from XML attributes. Clicks go through setOnClick, which puts one
 * listener on both the button and the container so either surface responds.
 */
package com.dropbox.common.dig.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import digui.R
import app.ui.EmptyClickListener

class DigOneLineButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_FLAGS,
) : LinearLayout(context, attrs, defStyle, 0) {
    /**
     * Resolved lazily on first use, which works only after init has inflated the layout; an
     * earlier access would make requireViewById throw.
     */
    private val titleView: TextView by lazy { requireViewById<TextView>(R.id.one_line_button_title) }
    private val iconStartView: AppCompatImageView by lazy { requireViewById<AppCompatImageView>(R.id.one_line_button_icon_start) }
    private val iconEndView: AppCompatImageView by lazy { requireViewById<AppCompatImageView>(R.id.one_line_button_icon_end) }
    private val button: Button by lazy { requireViewById<Button>(R.id.one_line_button) }
    private val constraintLayout: View by lazy {
        requireViewById<View>(R.id.constraint_layout)
    }

    init {
        inflate(context, R.layout.dig_one_line_button, this)
        // With no attributes nothing is filled in and no click listener is set. A missing title
        // becomes an empty string and a missing icon passes resource id 0. An EmptyClickListener
        // is installed until callers replace it through setOnClick, and the typed array is
        // recycled last.
        attrs?.let { attributes ->
            context.obtainStyledAttributes(
                attributes,
                R.styleable.DigOneLineButton, defStyle, 0,
            ).apply {
                val title: String = getString(R.styleable.DigOneLineButton_title) ?: ""
                val iconStart: Int = getResourceId(
                    R.styleable.DigOneLineButton_icon_start,
                    0,
                )
                val iconEnd: Int = getResourceId(R.styleable.DigOneLineButton_icon_end, 0)
                val listener: View.OnClickListener = EmptyClickListener()
                titleView.text = title
                iconStartView.setImageResource(iconStart)
                iconEndView.setImageResource(iconEnd)
                setOnClick(listener)
                recycle()
            }
        }
    }

    fun setOnClick(value: View.OnClickListener) {
        button.setOnClickListener(value)
        constraintLayout.setOnClickListener(value)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}

/*
 * Two-line button that inflates its layout and binds the title, body, image, ripple button and
 * container once in init. It reads no custom attributes, so its content comes only through the
 * setters.
 */
package com.dropbox.common.dig.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import digui.R

class DigTwoLineButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_FLAGS,
) : LinearLayout(context, attrs, defStyle, 0) {
    private val titleView: TextView
    private val bodyView: TextView
    private val imageView: AppCompatImageView
    private val rippleButton: Button
    private val constraintLayout: View

    init {
        inflate(context, R.layout.dig_two_line_button, this)
        // Bound eagerly right after inflation; requireViewById throws if the layout lacks any of
        // these ids, so construction fails rather than leaving a field unset.
        titleView = requireViewById(R.id.two_line_button_title)
        bodyView = requireViewById(R.id.two_line_button_body)
        imageView = requireViewById(R.id.two_line_button_image)
        rippleButton = requireViewById(R.id.ripple_button)
        constraintLayout = requireViewById(R.id.constraint_layout)
    }

    fun setBodyText(bodyText: CharSequence) {
        bodyView.text = bodyText
    }

    fun setImageSrc(@DrawableRes imageSrcId: Int) {
        imageView.setImageResource(imageSrcId)
    }

    /**
     * The same listener goes on both the ripple button and the container, so a tap on either
     * reaches it; a later call replaces both.
     */
    fun setListener(listener: OnClickListener) {
        rippleButton.setOnClickListener(listener)
        constraintLayout.setOnClickListener(listener)
    }

    fun setTitleText(titleText: CharSequence) {
        titleView.text = titleText
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
    }
}

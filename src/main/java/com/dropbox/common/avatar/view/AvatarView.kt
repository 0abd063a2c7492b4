/*
 * Shows an avatar as a photo that Glide loads into this image view, with a placeholder drawable
 * built from an AvatarViewState. setModel stores the state and requests layout, and onLayout and
 * onSizeChanged then call drawAvatar with the current size. drawAvatar derives the text size and
 * corner radius from that size and picks a background color by hashing the color key. It builds
 * the placeholder from an explicit resource, a person icon or initials, and starts the Glide load.
 * setSize and setAvatarSize only change the layout params, so any redraw happens through those
 * same callbacks.
 */
package com.dropbox.common.avatar.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.avatar.AvatarShape
import app.avatar.AvatarViewState
import app.icons.DensityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.initials.InitialsDrawable
import com.dropbox.common.R
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

/**
 * AvatarView supports an InitialsDrawable for a default avatar.
 * Set the model to customize properties like color and initials.
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Holds the last state given to setModel; while it is null, layout passes draw nothing.
     */
    private var model: AvatarViewState? = null

    init {
        // Hides the view and all its descendants from accessibility services.
        this.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
    }

    fun setModel(value: AvatarViewState?) {
        // An equal state returns early, so the view does not lay out and reload the same avatar
        // again.
        if (model == value) return
        model = value
        // The layout pass that follows calls onLayout, which is where drawing happens.
        requestLayout()
    }

    @SuppressLint("CheckResult")
    private fun drawAvatar(state: AvatarViewState, size: Int) {
        val context = context
        // Glide.with does not accept a destroyed Activity, so no load is started once the activity
        // is going away.
        if (context is Activity && (context.isDestroyed || context.isFinishing)) {
            return
        }

        // For example, a 100-pixel avatar gets 40-pixel initials.
        val textSize = size / 2.5f
        val cornerRadiusPixels = DensityUtils.dpToPx(context, 1f) + floor(size / 32f)
        val cornerRadius = max(cornerRadiusPixels, DensityUtils.dpToPx(context, 4))
        val textColor = ContextCompat.getColor(context, R.color.avatar_text_color)
        val colorKey = state.backgroundColorKey
        val colors = context.resources.obtainTypedArray(R.array.avatar_background_colors)
        val backgroundColor = try {
            val length = colors.length()
            // Each step is reduced modulo the color count, so the index stays small. With 8 colors
            // and the key "A", this gives 5 % 8 * 1 % 8 = 5.
            var colorIndex = 5381 % length * colorKey.length % length
            for (ch in colorKey) {
                // Continuing the example with 'A' (code 65): 320 % 8 + 327680 % 8 - 5 + 65 = 60,
                // so the index is 60 % 8 = 4. abs covers negative sums, and an empty key keeps
                // index 0.
                colorIndex = abs((colorIndex shl 6) % length + (colorIndex shl 16) % length - colorIndex + ch.code) % length
            }
            // This gives an index in [0, colors.length()-1]
            // and the ARGB color value stored there
            colors.getColor(colorIndex % length, 0)
        } finally {
            // The typed array is recycled even if reading the color throws.
            colors.recycle()
        }

        val drawableResId = state.drawableResId
        val fallbackFont = ResourcesCompat.getFont(context, R.font.atlas_grotesk)
        // This Typeface is used only when the font resource can't be loaded.
        val regularFont = fallbackFont ?: Typeface.create("font/atlasgrotesk_medium.ttf", Typeface.NORMAL)
        val outlineWidth = context.resources.getDimension(R.dimen.avatar_outline_width)
        // An explicit drawable resource takes priority over both the person icon and the initials.
        val placeholderDrawable: Drawable? = if (drawableResId != null) {
            ContextCompat.getDrawable(context, drawableResId)
        } else {
            // With blank initials, the placeholder is the grayscale person icon with its person
            // layer tinted.
            if (state.initials.isBlank()) {
                (ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_dig_person_grayscale
                ) as LayerDrawable?)?.apply {
                    val contactPersonLayer = findDrawableByLayerId(R.id.contact_person)
                    val personIconColor = ResourcesCompat.getColor(resources, R.color.color__core__secondary, context.theme)
                    contactPersonLayer.setTint(personIconColor)
                    // The layer named for the other shape is hidden, so only the background that
                    // matches the avatar's shape stays visible.
                    val backgroundLayerId = when (state.avatarShape) {
                        AvatarShape.Circle -> R.id.contact_square_background
                        AvatarShape.Square -> R.id.contact_circle_background
                    }
                    findDrawableByLayerId(backgroundLayerId).alpha = 0
                }
            } else {
                when (state.avatarShape) {
                    // Both shapes pass the same colors, font and sizes; only the clip shape and
                    // the drawer differ.
                    AvatarShape.Circle -> {
                        InitialsDrawable(
                            state.initials,
                            size.toFloat(),
                            textColor,
                            textSize,
                            false,
                            regularFont,
                            textColor,
                            outlineWidth,
                            backgroundColor,
                            OvalShape(),
                            OvalDrawer
                        )
                    }
                    AvatarShape.Square -> {
                        InitialsDrawable(
                            state.initials,
                            size.toFloat(),
                            textColor,
                            textSize,
                            false,
                            regularFont,
                            textColor,
                            outlineWidth,
                            backgroundColor,
                            RoundRectShape(FloatArray(8) { cornerRadius }, null, null),
                            RoundRectDrawer(cornerRadius)
                        )
                    }
                }
            }
        }

        // The same drawable is used as placeholder and as error image, so it stays shown while the
        // photo loads and also when the load fails.
        val glideRequestOptions = RequestOptions()
            .placeholder(placeholderDrawable)
            .error(placeholderDrawable)

        // The return values are ignored because these calls change the same RequestOptions
        // instance. Circles are circle-cropped, and squares are center-cropped with corners
        // rounded to the truncated radius.
        when (state.avatarShape) {
            AvatarShape.Circle -> glideRequestOptions.circleCrop()
            AvatarShape.Square -> glideRequestOptions.centerCrop().transform(RoundedCorners(cornerRadius.toInt()))
        }

        Glide.with(context)
            .`as`(Drawable::class.java)
            .load(state.photoUrl)
            .apply(glideRequestOptions)
            .into(this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Here the size is the view's width only.
        model?.let { drawAvatar(it, (right - left)) }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The smaller side is used, so the avatar fits a non-square view.
        val size = min(w, h)
        model?.let { drawAvatar(it, size) }
    }

    /**
     * Resolves the dimension resource to pixels and delegates to the Float overload.
     */
    fun setSize(@DimenRes androidDimension: Int) = setSize(resources.getDimension(androidDimension))

    /**
     * Edits the current layoutParams in place, so they must already be set. Reassigning them makes
     * the view apply the new size.
     */
    fun setSize(pxSize: Float) {
        val relativeLayoutParams = layoutParams
        // Both sides get the same size, truncated to whole pixels.
        relativeLayoutParams.height = pxSize.toInt()
        relativeLayoutParams.width = pxSize.toInt()
        layoutParams = relativeLayoutParams
    }

    companion object {
        /**
         * Sets the size of [view], which must be an [AvatarView].
         *
         * @param [pxSize]: The dimension in pixels
         */
        @JvmStatic
        fun setAvatarSize(view: View, pxSize: Float) {
            // Any other kind of view throws IllegalArgumentException.
            require(view is AvatarView)
            view.setSize(pxSize)
        }
    }
}

/*
 * A Lottie view that loads an illustration from a zipped raw resource and lets callers register
 * callbacks for when it is shown. Each constructor runs applyAttributes, which enables merge
 * paths, registers a colour callback with the standard text colour, and loads the illustration
 * named in XML if there is one. setIllustration starts an asynchronous load and hands the result,
 * with the start time, to CompositionResultCallback, which calls notifyLoaded so that every
 * registered callback runs.
 */
package com.dropbox.common.android.ui.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import java.util.zip.ZipInputStream
import actionsheet.CompositionResultCallback
import actionsheet.IllustrationColorCallback
import app.animation.OnLoadedCallback
import com.dropbox.app.hellosign.R.color as ColorIds
import com.dropbox.app.hellosign.R.styleable as StylableResources

class LottieIllustration : LottieAnimationView {

    companion object {
        /**
         * A resource id of 0 stands for no illustration, and setIllustration does nothing for it.
         */
        const val NO_ILLUSTRATION = 0
    }

    constructor(context: Context) : super(context) {
        applyAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyAttributes(context, attrs)
    }

    /**
     * Runs once per constructor, so each instance registers a single colour callback no matter
     * which constructor was used.
     */
    fun applyAttributes(context: Context, attrs: AttributeSet?) {
        enableMergePathsForKitKatAndAbove(true)
        with(context.getColor(ColorIds.color__standard__text)) {
            addLottieOnCompositionLoadedListener(IllustrationColorCallback(this@LottieIllustration, this))
        }

        attrs?.let {
            val a: TypedArray = context.obtainStyledAttributes(
                it,
                StylableResources.LottieIllustration
            )

            val illustrationKey =
                StylableResources.LottieIllustration_illustration
            // When the attribute is missing, getResourceId returns NO_ILLUSTRATION, so nothing
            // loads.
            setIllustration(a.getResourceId(illustrationKey, NO_ILLUSTRATION))

            a.recycle()
        }
    }

    /**
     * Callbacks are kept for the whole life of the view, and every later load notifies all of
     * them.
     */
    private val loadedCallbacks = ArrayList<OnLoadedCallback>()

    /** [callback] runs each time an illustration has loaded and is shown. */
    fun addListener(callback: OnLoadedCallback) {
        loadedCallbacks.add(callback)
    }

    /** Called by the composition callback once the loaded illustration is set and shown. */
    fun notifyLoaded() {
        // Iterates over a copy, so a callback may add listeners while the list is being walked.
        loadedCallbacks.toList().forEach { it.onLoaded() }
    }

    fun setIllustration(@RawRes rawResId: Int) {
        if (rawResId == NO_ILLUSTRATION) return

        val startTime = System.nanoTime()

        // The resource id serves as the composition cache key, so loading the same resource again
        // can reuse the cached composition.
        val assetName = rawResId.toString()
        LottieCompositionFactory.fromZipStream(
            ZipInputStream(context.resources.openRawResource(rawResId)),
            assetName
        ).addListener(CompositionResultCallback(startTime, this))
    }
}

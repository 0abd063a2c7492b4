package com.dropbox.common.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * An illustration of the sign-in screens, drawn as a Lottie animation.
 */
class LottieIllustration @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LottieAnimationView(context, attrs)

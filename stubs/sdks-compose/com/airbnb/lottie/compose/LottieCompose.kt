// Stand-in for lottie-compose (com.airbnb.lottie.compose): loads a composition for Compose and shows it
// through a LottieAnimationView (a still placeholder of its size). Only the members this app calls.
package com.airbnb.lottie.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.emitView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory

/** Where a composition is read from. */
sealed interface LottieCompositionSpec {
    @JvmInline
    value class RawRes(@androidx.annotation.RawRes val resId: Int) : LottieCompositionSpec
}

/** The loaded composition; null while loading or when it could not be read. */
interface LottieCompositionResult : State<LottieComposition?> {
    val error: Throwable?
}

private class CompositionResult : LottieCompositionResult {
    val state = mutableStateOf<LottieComposition?>(null)
    override var error: Throwable? = null
    override val value: LottieComposition? get() = state.value
}

@Composable
fun rememberLottieComposition(spec: LottieCompositionSpec): LottieCompositionResult {
    val context = LocalContext.current
    return remember(spec) {
        CompositionResult().also { result ->
            when (spec) {
                is LottieCompositionSpec.RawRes -> LottieCompositionFactory.fromRawRes(context, spec.resId)
                    .addListener { result.state.value = it }
                    .addFailureListener { result.error = it }
            }
        }
    }
}

@Composable
fun LottieAnimation(
    composition: LottieComposition?,
    modifier: Modifier = Modifier,
    iterations: Int = 1,
) {
    emitView(modifier, { LottieAnimationView(it) }, { view ->
        if (composition != null && view.composition !== composition) view.setComposition(composition)
        view.repeatCount = iterations
        view.playAnimation()
    })
}

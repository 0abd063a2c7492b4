/*
 * Holds four reusable composable lambdas for the embedded-sign screens: tooltip images for steps
 * one to three and a close icon. Each tooltip lambda receives a BoxScope, a Composer and a changed
 * bitmask. It folds whether the scope changed into that mask, then either draws its drawable
 * through IconRenderer.icon aligned inside the box or tells the composer to skip to the end of its
 * group. The close button takes no scope and draws a vector icon tinted from LocalColors with a
 * localized label.
 */
package app.signin.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.IconRenderer
import app.banner.LocalColors
import app.icons.closeIcon
import signresources.R

/**
 * Holds no mutable state; every field is a ComposableLambda built once, when the object is first
 * accessed, and each passes its own fixed key to composableLambdaInstance.
 */
object EmbeddedSignComposables {
    // Each body is skipped when its inputs are unchanged and the composer allows skipping.
    val stepOneTooltip: ComposableLambda =
        composableLambdaInstance(
            -416642099,
            block = l@{
                    scope: BoxScope,
                    composer: Composer,
                    changed: Int,
                ->
                val dirty: Int
                // When the scope bits (changed and 14) are zero, the lambda asks the composer
                // itself and ORs 4 into changed if scope differs from the last composition, or 2
                // if it does not.
                if (changed and 14 == 0) {
                    dirty = (if (composer.changed(scope)) {
                        4
                    } else {
                        2
                    }) or changed
                } else {
                    // The caller already set the scope bits, so changed is used as it is.
                    dirty = changed
                }
                // Example: changed = 16 gives 16 and 14 = 0, so dirty = 16 or 2 = 18 for an
                // unchanged scope; 18 and 91 = 18, so the body is skipped while the composer is
                // skipping. With changed = 0, dirty is 2 or 4, which masks to 2 or 0, so the body
                // draws.
                if (dirty and 91 != 18 || !composer.skipping) {
                    IconRenderer.icon(
                        painterResource(R.drawable.embedded_sign_tooltip_step_1),
                        null,
                        with(scope) {
                            // Built inside with(scope) because align is only available on
                            // BoxScope; padding comes before align, so the image sits top-center,
                            // 24 dp below the box's top edge.
                            Modifier.padding(top = 24.dp)
                                .align(Alignment.TopCenter)
                        },
                        Color.Unspecified,
                    )
                } else {
                    // Reuses what the group emitted last time instead of running IconRenderer.icon
                    // again.
                    composer.skipToGroupEnd()
                }
                return@l Unit
            },
            tracked = false,
        )

    /**
     * Same flag handling as stepOneTooltip; only the key, the drawable and the placement differ.
     */
    val stepTwoTooltip: ComposableLambda =
        composableLambdaInstance(
            523617063,
            block = l@{
                    scope: BoxScope,
                    composer: Composer,
                    changed: Int,
                ->
                val dirty: Int
                if (changed and 14 == 0) {
                    dirty = (if (composer.changed(scope)) {
                        4
                    } else {
                        2
                    }) or changed
                } else {
                    dirty = changed
                }
                if (dirty and 91 != 18 || !composer.skipping) {
                    IconRenderer.icon(
                        painterResource(R.drawable.embedded_sign_tooltip_step_2),
                        null,
                        with(scope) {
                            // Padding is on the bottom here, so the image sits bottom-center, 24
                            // dp above the box's bottom edge.
                            Modifier.padding(bottom = 24.dp)
                                .align(Alignment.BottomCenter)
                        },
                        Color.Unspecified,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return@l Unit
            },
            tracked = false,
        )

    /**
     * Same as stepOneTooltip apart from its key and drawable, including top-center placement with
     * 24 dp of top padding.
     */
    val stepThreeTooltip: ComposableLambda =
        composableLambdaInstance(
            1152669973,
            block = l@{
                    scope: BoxScope,
                    composer: Composer,
                    changed: Int,
                ->
                val dirty: Int
                if (changed and 14 == 0) {
                    dirty = (if (composer.changed(scope)) {
                        4
                    } else {
                        2
                    }) or changed
                } else {
                    dirty = changed
                }
                if (dirty and 91 != 18 || !composer.skipping) {
                    IconRenderer.icon(
                        painterResource(R.drawable.embedded_sign_tooltip_step_3),
                        null,
                        with(scope) {
                            Modifier.padding(top = 24.dp)
                                .align(Alignment.TopCenter)
                        },
                        Color.Unspecified,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return@l Unit
            },
            tracked = false,
        )

    /**
     * There is no scope parameter, so changed is masked with 11 and compared with 2 directly.
     * Example: changed = 2 gives 2, so the body is skipped while the composer is skipping; changed
     * = 0 gives 0, so it draws.
     */
    val closeButton: ComposableLambda =
        composableLambdaInstance(
            101686791,
            block = l@{ composer: Composer, changed: Int ->
                if (changed and 11 != 2 || !composer.skipping) {
                    val icon = closeIcon
                    // The tint is read from LocalColors during composition, so it follows the
                    // nearest provided colors' standard text color.
                    val iconTint = LocalColors.current.standard.text
                    // The content description is the close_label string resource for the current
                    // locale.
                    IconRenderer.drawImageVector(
                        icon,
                        stringResource(R.string.close_label),
                        tint = iconTint,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return@l Unit
            },
            tracked = false,
        )
}

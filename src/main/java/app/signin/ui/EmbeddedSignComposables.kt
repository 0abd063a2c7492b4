package app.signin.ui

import Q.f0_2
import app.banner.IconRenderer
import designsystem.LocalColors
import icons.closeIcon
import o0.a0_2
import signresources.R

/**
 * Holds fixed composable bodies for the embedded-sign tooltips and close button; each object
 * property is created once and shared.
 */
object EmbeddedSignComposables {
    // Each body is skipped when its inputs are unchanged and the composer allows skipping.
    val stepOneTooltip: f0.a_2 =
        f0.b_2.l(
            -416642099,
            {
                    scope: Q.l_2,
                    composer: Y.h_2,
                    changed: Int,
                ->
                val dirty: Int
                // Only when bits 1–3 of changed are clear (mask 14) is scope checked through the
                // composer; otherwise changed is used as is.
                if (changed and 14 == 0) {
                    // The result, 4 or 2, is ORed in, for example changed 0 with G true gives
                    // dirty 4.
                    dirty = (if (composer.G(scope)) {
                        4
                    } else {
                        2
                    }) or changed
                } else {
                    dirty = changed
                }
                // Only when dirty and 91 equals 18 is the skip allowed. For example, dirty 18
                // gives 18 and may skip, while dirty 4 gives 0 and always draws.
                if (dirty and 91 != 18 || !composer.q()) {
                    IconRenderer.drawPainter(
                        H0.d_2.b(R.drawable.embedded_sign_tooltip_step_1, composer),
                        null,
                        scope.b(
                            f0_2.g(
                                j0.h_2.s,
                                0.0f,
                                24.0f,
                                0.0f,
                                0.0f,
                                13,
                            ),
                            j0.a_2.a_3.b(),
                        ),
                        a0_2.e(),
                        composer,
                        3128,
                        0,
                    )
                } else {
                    composer.v()
                }
                return@l Unit
            },
            false,
        )

    /**
     * Same structure as stepOneTooltip, with its own key, drawable and placement arguments.
     */
    val stepTwoTooltip: f0.a_2 =
        f0.b_2.l(
            523617063,
            {
                    scope: Q.l_2,
                    composer: Y.h_2,
                    changed: Int,
                ->
                val dirty: Int
                if (changed and 14 == 0) {
                    dirty = (if (composer.G(scope)) {
                        4
                    } else {
                        2
                    }) or changed
                } else {
                    dirty = changed
                }
                if (dirty and 91 != 18 || !composer.q()) {
                    IconRenderer.drawPainter(
                        H0.d_2.b(R.drawable.embedded_sign_tooltip_step_2, composer),
                        null,
                        scope.b(
                            f0_2.g(
                                j0.h_2.s,
                                0.0f,
                                0.0f,
                                0.0f,
                                24.0f,
                                7,
                            ),
                            j0.a_2.a_3.k(),
                        ),
                        a0_2.e(),
                        composer,
                        3128,
                        0,
                    )
                } else {
                    composer.v()
                }
                return@l Unit
            },
            false,
        )

    /**
     * Apart from the key and drawable, this uses the same arguments as stepOneTooltip; change both
     * together to keep steps one and three aligned.
     */
    val stepThreeTooltip: f0.a_2 =
        f0.b_2.l(
            1152669973,
            {
                    scope: Q.l_2,
                    composer: Y.h_2,
                    changed: Int,
                ->
                val dirty: Int
                if (changed and 14 == 0) {
                    dirty = (if (composer.G(scope)) {
                        4
                    } else {
                        2
                    }) or changed
                } else {
                    dirty = changed
                }
                if (dirty and 91 != 18 || !composer.q()) {
                    IconRenderer.drawPainter(
                        H0.d_2.b(R.drawable.embedded_sign_tooltip_step_3, composer),
                        null,
                        scope.b(
                            f0_2.g(
                                j0.h_2.s,
                                0.0f,
                                24.0f,
                                0.0f,
                                0.0f,
                                13,
                            ),
                            j0.a_2.a_3.b(),
                        ),
                        a0_2.e(),
                        composer,
                        3128,
                        0,
                    )
                } else {
                    composer.v()
                }
                return@l Unit
            },
            false,
        )

    val closeButton: f0.a_2 =
        f0.b_2.l(
            101686791,
            { composer: Y.h_2, changed: Int ->
                if (changed and 11 != 2 || !composer.q()) {
                    val icon = closeIcon
                    // The tint is read from LocalColors through the composer each time the body
                    // runs, rather than fixed once.
                    val iconTint = composer.l(LocalColors).standard.tint
                    // The close label comes from R.string.close_label, resolved through the
                    // composer.
                    IconRenderer.drawImageVector(
                        icon,
                        androidx.activity.q_2.z(R.string.close_label, composer),
                        null,
                        iconTint,
                        composer,
                        0,
                        4,
                    )
                } else {
                    composer.v()
                }
                return@l Unit
            },
            false,
        )
}

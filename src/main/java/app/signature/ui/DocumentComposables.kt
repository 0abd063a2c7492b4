package app.signature.ui

import androidx.compose.runtime.Composer
import app.alert.DetailsButton
import app.banner.ColorPalettes
import app.banner.GlyphComponents
import app.resources.R

/**
 * Composable lambdas held as single shared instances, each under a fixed key.
 */
object DocumentComposables {
    @JvmField
    val preparingDescription: f0.a_2 = f0.b_2.l(
        /* key = */ -467370202,
        { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                DetailsButton(null, androidx.activity.q_2.z(R.string.preparing_document_description, composer), null, composer, 0, 5)
            }
        },
        /* tracked = */ false
    )

    @JvmField
    val documentStatus: f0.a_2 = f0.b_2.l(
        /* key = */ 1496183216,
        { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                GlyphComponents.drawGlyph(null, ColorPalettes.currentColors(composer), preparingDescription, composer, 384, 1)
            }
        },
        /* tracked = */ false
    )

    @JvmField
    val placeholder: f0.a_2 = f0.b_2.l(
        /* key = */ -184468231,
        { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        },
        /* tracked = */ false
    )

    @JvmField
    val secondaryPlaceholder: f0.a_2 = f0.b_2.l(
        /* key = */ -2021716028,
        { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        },
        /* tracked = */ false
    )

    @JvmField
    val tertiaryPlaceholder: f0.a_2 = f0.b_2.l(
        /* key = */ -472963399,
        { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        },
        /* tracked = */ false
    )
}

package app.signature.ui

import androidx.compose.runtime.Composer
import app.alert.DetailsButton
import app.banner.ColorPalettes
import app.banner.GlyphComponents
import app.resources.R

/**
 * Same structure as DocumentComposables, with separate keys for the scan flow.
 */
object ScanComposables {
    @JvmField
    val scanPreparingDescription: f0.a_2 = f0.b_2.l(
        /* key = */ -135446766,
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
    val scanDocumentStatus: f0.a_2 = f0.b_2.l(
        /* key = */ 56226248,
        { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                GlyphComponents.drawGlyph(null, ColorPalettes.currentColors(composer), scanPreparingDescription, composer, 384, 1)
            }
        },
        /* tracked = */ false
    )

    @JvmField
    val scanPlaceholder: f0.a_2 = f0.b_2.l(
        /* key = */ -222330465,
        { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        },
        /* tracked = */ false
    )
}

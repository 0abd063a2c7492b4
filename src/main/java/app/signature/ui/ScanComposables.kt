/*
 * Holds prebuilt composable lambdas for the scan flow's preparing state. scanDocumentStatus draws
 * a glyph in the current color palette, with scanPreparingDescription as its content;
 * scanPreparingDescription shows a DetailsButton with the preparing-document string.
 * scanPlaceholder emits nothing. Each block skips its group when the changed flags match and the
 * composer is skipping.
 */
package app.signature.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import app.alert.DetailsButton
import app.banner.ColorPalettes
import app.banner.GlyphComponents
import app.resources.R

object ScanComposables {
    @JvmField
    val scanPreparingDescription: ComposableLambda = composableLambdaInstance(
        key = -135446766,
        block = { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // This reuses the same string resource as the document-preparing description.
                DetailsButton(text = stringResource(R.string.preparing_document_description))
            }
        },
        tracked = false
    )

    @JvmField
    val scanDocumentStatus: ComposableLambda = composableLambdaInstance(
        key = 56226248,
        block = { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                GlyphComponents.drawGlyph(colors = ColorPalettes.currentColors(), content = scanPreparingDescription)
            }
        },
        tracked = false
    )

    @JvmField
    val scanPlaceholder: ComposableLambda = composableLambdaInstance(
        key = -222330465,
        block = { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        },
        tracked = false
    )
}

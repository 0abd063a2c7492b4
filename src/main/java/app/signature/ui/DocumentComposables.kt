/*
 * Holds prebuilt composable lambdas for the document-preparing state. documentStatus draws a glyph
 * in the current color palette, with preparingDescription as its content; preparingDescription
 * shows a DetailsButton with the preparing-document text. The three placeholder lambdas emit
 * nothing. Every block first checks the changed flags and skips its group when they match and the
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

object DocumentComposables {
    @JvmField
    val preparingDescription: ComposableLambda = composableLambdaInstance(
        key = -467370202,
        block = { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                // When the changed flags match this pattern and the composer is skipping, the
                // previous output is kept and the whole group is skipped.
                composer.skipToGroupEnd()
            } else {
                DetailsButton(text = stringResource(R.string.preparing_document_description))
            }
        },
        tracked = false
    )

    @JvmField
    val documentStatus: ComposableLambda = composableLambdaInstance(
        key = 1496183216,
        block = { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The content is the preparingDescription lambda declared above, so this glyph
                // wraps the DetailsButton text.
                GlyphComponents.drawGlyph(colors = ColorPalettes.currentColors(), content = preparingDescription)
            }
        },
        tracked = false
    )

    @JvmField
    val placeholder: ComposableLambda = composableLambdaInstance(
        key = -184468231,
        block = { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        },
        tracked = false
    )

    @JvmField
    val secondaryPlaceholder: ComposableLambda = composableLambdaInstance(
        key = -2021716028,
        block = { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        },
        tracked = false
    )

    @JvmField
    val tertiaryPlaceholder: ComposableLambda = composableLambdaInstance(
        key = -472963399,
        block = { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        },
        tracked = false
    )
}

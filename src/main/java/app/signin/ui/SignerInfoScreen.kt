/*
 * Column content for the signer selection screen: a bold label, then three option rows, each drawn
 * through BasicTooltip with a padded accent-coloured modifier, three ShareComposables items, an
 * icon, an enabled flag and a click action. The first two rows share one flag, and their icons
 * show a checkmark or lock from that same flag. The whole content may skip when the composer
 * reports nothing changed.
 */
package app.signin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.alert.BasicTooltip
import app.banner.LocalAppColors
import app.banner.LocalAppTypography

/**
 * A label followed by three option tooltips. The first two get showContactChooser (selfIsSigner or
 * hasOthers) as enabled; the third is always enabled. The field changed holds showSignerSelection's dirty
 * flags.
 */
internal class SignerInfoScreen(
    private val selfIsSigner: Boolean,
    private val hasOthers: Boolean,
    private val onSelectOnlyOther: () -> Unit,
    private val changed: Int,
    private val onSelectSelfAndOthers: () -> Unit,
    private val onAddSelf: () -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The mask 0x51 leaves out the ColumnScope's change bits (0xe), so only the force bit 0
        // and bits 4 and 6 decide; 16 means bit 4 set with the other two clear, and only then may
        // the content skip.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // baseModifier is the empty Modifier; the label and each row start their own chains
            // from it, so the label's width and padding never reach the rows.
            val baseModifier = Modifier
            val modifier = baseModifier.fillMaxWidth().padding(
                horizontal = dimensionResource(R.dimen.global_padding),
            )

            // The typography comes from the LocalAppTypography composition local; copy returns a
            // bold variant of labelLarge and leaves the shared style as it is.
            val labelTextStyle = composer.consume(LocalAppTypography).labelLarge.copy(
                fontWeight = FontWeight.Bold,
            )

            val labelText = stringResource(R.string.who_needs_to_sign_label)

            Text(
                labelText, modifier,
                style = labelTextStyle,
            )

            // Example: selfIsSigner false and hasOthers false give false, so the first two rows
            // get false and their icons draw the lock; either flag true gives the checkmark.
            val showContactChooser = selfIsSigner || hasOthers
            // Applied as 16 dp at start, top and end with no bottom padding; background comes
            // after padding, so the accent colour fills only the inner area.
            val padding = 16f

            val firstModifier = baseModifier.padding(padding.dp, padding.dp, padding.dp).background(
                composer.consume(LocalAppColors).accent.background,
            )
            // The first row's three items come from ShareComposables in the order BasicTooltip
            // takes them, ahead of the icon, flag and action.
            val ownerAvatarItem = ShareComposables.ownerAvatarItem
            val onlyOthersOption = ShareComposables.onlyOthersOption
            val sendForOthersOption = ShareComposables.sendForOthersOption
            // The icon is wrapped in a tracked composable lambda with a fixed key, so it keeps its
            // identity across recompositions and can recompose apart from the row.
            val selectionIcon = composableLambda(composer, -680804075, true, SignerIconContent(showContactChooser))

            BasicTooltip(
                firstModifier,
                ownerAvatarItem,
                onlyOthersOption,
                sendForOthersOption,
                selectionIcon,
                showContactChooser,
                onSelectOnlyOther,
            )

            // The second row has the same shape with the me-and-others items and
            // SignerIconAltContent, which receives the same flag.
            BasicTooltip(
                baseModifier.padding(padding.dp, padding.dp, padding.dp).background(
                    composer.consume(LocalAppColors).accent.background,
                ),
                ShareComposables.meAvatarItem,
                ShareComposables.meAndOthersOption,
                ShareComposables.sendForSelfSignAndOthersOption,
                composableLambda(composer, 992516478, true, SignerIconAltContent(showContactChooser)),
                showContactChooser,
                onSelectSelfAndOthers,
            )

            // The third row uses ShareComposables.selfOnlyAvatarItem as its icon in place of a
            // flag-driven one, so neither selfIsSigner nor hasOthers affects it.
            BasicTooltip(
                baseModifier.padding(padding.dp, padding.dp, padding.dp).background(
                    composer.consume(LocalAppColors).accent.background,
                ),
                ShareComposables.selfAvatarItem,
                ShareComposables.onlyMeOption,
                ShareComposables.selfSignAndCopyOption,
                ShareComposables.selfOnlyAvatarItem,
                true,
                onAddSelf,
            )
        }
    }
}

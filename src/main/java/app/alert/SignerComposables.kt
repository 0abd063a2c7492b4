package app.alert

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coroutines2.getInitials
import app.model.SignerModel
import app.signing.ui.R

/**
 * Displays a signer.
 *
 * @param modifier The [Modifier] used to layout the composable.
 * @param signerModel A container for all of the data required to layout a signer.
 * @param showCaption Display a role caption above the signer.
 */
@Composable
fun SignerItem(
    modifier: Modifier = Modifier,
    signerModel: SignerModel,
    showCaption: Boolean,
) {
    // Caption and card are spaced 16dp apart and centred horizontally.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Show a caption above the signer displaying the role.
        if (showCaption) {
            // The caption shows the signer's role, not the name.
            CaptionText(text = signerModel.signerRole)
        }

        // Show shared mobile component for a signer.
        AlertCard(
            name = signerModel.displayName,
            initials = getInitials(signerModel.signerName),
            subtitle = signerModel.signerEmail
        )
    }
}

/**
 * If specified, display the caption above each signer.
 *
 * @param modifier The [Modifier] used to layout the composable.
 * @param signerModels List of [SignerModel] items to display.
 */
@Composable
fun SignerList(
    modifier: Modifier = Modifier,
    signerModels: List<SignerModel>,
    showCaption: Boolean = false
) {
    SectionWithHeader(
        modifier = modifier,
        header = {
            if (!showCaption) {
                // The header label shows only when per-signer role captions are off, so the two
                // never appear together.
                CaptionText(text = stringResource(id = R.string.signers_label))
            }
        }) {
        // An empty list still draws the section and its header, with no signer items.
        signerModels.forEach { signerModel ->
            SignerItem(signerModel = signerModel, showCaption = showCaption)
        }
    }
}

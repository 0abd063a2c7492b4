/*
 * Renders a titled section of signers. The header text is shown as a caption, then each signer,
 * sorted by SignerStatusComparator, becomes an AlertCard with its display name, email and a status
 * caption. The signer's status picks both the caption's label string and its colour.
 */
package app.melravik

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.alert.AlertCard
import app.alert.CaptionText
import app.alert.SectionWithHeader
import app.model.SignerModel
import app.model.SignerStatus
import app.signing.ui.R

@Composable
fun SignerList(
    modifier: Modifier = Modifier,
    signerModels: List<SignerModel>,
    headerText: String,
) {
    SectionWithHeader(modifier, {
        CaptionText(text = headerText)
    }) {
        // Ordered by SignerModel.order. sortedWith is stable, so signers with equal order keep
        // their input order.
        signerModels.sortedWith(SignerStatusComparator<SignerModel>()).forEach { signer ->
            val signerStatusTextId = when (signer.signerStatus) {
                SignerStatus.Signed -> {
                    R.string.signed_label
                }
                SignerStatus.Declined -> {
                    R.string.decline_to_sign_label
                }
                else -> {
                    // Every status other than Signed and Declined falls here, so AwaitingSignature
                    // and Unknown both read as needing to sign.
                    R.string.needs_to_sign_label
                }
            }
            // Used as an expression without else, so a new SignerStatus value will not compile
            // until it gets a colour here.
            val signerStatusColorId = when (signer.signerStatus) {
                SignerStatus.AwaitingSignature -> {
                    R.color.color__warning__border
                }
                SignerStatus.Declined -> {
                    R.color.color__alert__border
                }
                SignerStatus.Signed -> {
                    R.color.color__success__border
                }
                SignerStatus.Unknown -> {
                    // Unknown gets the plain text colour rather than one of the status border
                    // colours.
                    R.color.color__standard__text
                }
            }
            // The caption is a bullet and a space before the status label, e.g. "● " followed by
            // the signed label, tinted with the colour chosen above.
            AlertCard(
                title = signer.displayName,
                subtitle = signer.signerEmail,
                caption = "● ${stringResource(id = signerStatusTextId)}",
                captionColor = colorResource(id = signerStatusColorId)
            )
        }
    }
}

/*
 * Builds a welcome screen: an illustration, a centered title and subtitle, a column of tappable
 * option cards, and a skip button aligned to the end. Which cards appear depends only on
 * isYsaReady and templateCount. The upload and scan cards are always shown. The templates card
 * needs isYsaReady to be true and templateCount to be above zero. The take-photo card needs
 * isYsaReady to be false. Each card and the skip button pass their tap straight to the matching
 * callback, and the composable keeps no state of its own.
 */
package app.signature3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextButton
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.alert.GestureDescriptor
import app.alert.InfoScreen
import app.banner.ColorPalettes
import app.banner.localTypography
import app.banner.GlyphComponents.drawGlyph
import androidx.compose.ui.semantics.semantics
import app.resources.R
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

// --------------------------------------------
// Welcome screen with stacked entry points
// --------------------------------------------
@Composable
fun SignatureOptionsMenu(
    modifier: Modifier = Modifier,
    isYsaReady: Boolean,
    templateCount: Int,
    onUploadFileClick: () -> Unit,
    onUseTemplateClick: () -> Unit,
    onTakePhotoClick: () -> Unit,
    onScanDocumentClick: () -> Unit,
    onSkip: () -> Unit,
) {
    // Everything on the screen is drawn inside drawGlyph, which receives the palette from
    // ColorPalettes.currentColors(). The cards read their faint background from that same palette.
    drawGlyph(
        colors = ColorPalettes.currentColors()
    ) {

        Surface {

            // InfoScreen takes three parts: an illustration, an info slot and a button slot. Both
            // slots call align with horizontal alignments, which shows their content is laid out
            // in a column scope. That is why the texts can be centered and the skip button pushed
            // to the end.
            InfoScreen(
                illustration = SigningScreenContent.esignatureSpotContent,
                info = {
                    Text(
                        text = stringResource(id = R.string.welcome_label),
                        modifier = Modifier.align(Alignment.CenterHorizontally).semantics(
                            mergeDescendants = false,
                            properties = SemanticsModifier
                        ),
                        textAlign = TextAlign.Center,
                        style = localTypography.current.titleLarge
                    )

                    Text(
                        text = stringResource(id = R.string.get_start_from_phone_label),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        textAlign = TextAlign.Center,
                        style = localTypography.current.paragraphStandard
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // ----------  E-SIGN OPTIONS  ----------
                    GestureDescriptor(
                        modifier = Modifier.padding(
                                start = 16.dp,
                                top = 16.dp,
                                end = 16.dp,
                                bottom = 0.dp
                            ).background(
                            ColorPalettes.currentColors().faint.background
                        ),
                        actionContent = SigningScreenContent.uploadFilesActionContent,
                        descriptionContent = SigningScreenContent.uploadFilesDescriptionContent,
                        primaryDrawable = SigningScreenContent.existingIconContent,
                        secondaryDrawable = SigningScreenContent.existingTemplatesIconContent,
                        onClick = onUploadFileClick
                    )
                    // ----------  TEMPLATES  ----------

                    if (isYsaReady) {
                        // This check is nested inside isYsaReady. With isYsaReady true and
                        // templateCount 3, the cards are upload, templates, scan. With
                        // templateCount 0, only upload and scan remain.
                        if (templateCount > 0) {
                            // Padding comes before background in the modifier chain, so the faint
                            // color fills only the inner area and the 16 dp margin stays
                            // unpainted. This card's description is built from templateCount,
                            // unlike the fixed content of the other cards.
                            GestureDescriptor(
                                modifier = Modifier.padding(
                                        start = 16.dp,
                                        top = 16.dp,
                                        end = 16.dp,
                                        bottom = 0.dp
                                    ).background(
                                    ColorPalettes.currentColors().faint.background
                                ),
                                actionContent = SigningScreenContent.existingTemplatesActionContent,
                                descriptionContent = ExistingTemplatesDescription(templateCount = templateCount),
                                primaryDrawable = SigningScreenContent.signingIconContent,
                                secondaryDrawable = SigningScreenContent.signingTemplateIconContent,
                                onClick = onUseTemplateClick
                            )
                        }
                    }

                    GestureDescriptor(
                        modifier = Modifier.padding(
                                start = 16.dp,
                                top = 16.dp,
                                end = 16.dp,
                                bottom = 0.dp
                            ).background(
                            ColorPalettes.currentColors().faint.background
                        ),
                        actionContent = SigningScreenContent.scanDocumentActionContent,
                        descriptionContent = SigningScreenContent.scanDocumentDescriptionContent,
                        primaryDrawable = SigningScreenContent.captureIconContent,
                        secondaryDrawable = SigningScreenContent.cameraIconContent,
                        onClick = onScanDocumentClick
                    )

                    if (!isYsaReady) {
                        // This condition is the reverse of the templates one. With isYsaReady
                        // false the cards are upload, scan, take photo, whatever templateCount is.
                        // The templates and take-photo cards can therefore never appear together.
                        GestureDescriptor(
                            modifier = Modifier.padding(
                                    start = 16.dp,
                                    top = 16.dp,
                                    end = 16.dp,
                                    bottom = 0.dp
                                ).background(
                                ColorPalettes.currentColors().faint.background
                            ),
                            actionContent = SigningScreenContent.takePhotoActionContent,
                            descriptionContent = SigningScreenContent.takePhotoDescriptionContent,
                            primaryDrawable = SigningScreenContent.uploadIconContent,
                            secondaryDrawable = SigningScreenContent.secondaryIconContent,
                            onClick = onTakePhotoClick
                        )
                    }

                    Spacer(modifier = Modifier.height(18.dp))
                },
                button = {
                    TextButton(
                        onClick = onSkip,
                        modifier = Modifier.padding(
                            horizontal = 16.dp,
                            vertical = 12.dp
                        ).align(Alignment.End),
                        content = SigningScreenContent.skipLabelContent
                    )
                }
            )
        }
    }
}

package app.signature3

import N.i_2
import Q.A0_2
import Q.f0_2
import W.M_2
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
import app.banner.defaultColorPalette
import app.banner.drawGlyph
import app.icons.modifierWithProperties
import app.resources.R
import j0.a_2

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
    // Every card and label below reads ColorPalettes styles and colors; the block is wrapped with
    // the default palette.
    drawGlyph(
        colorPalette = defaultColorPalette()
    ) {

        Surface {

            // The four option cards go in menuContent; footerContent holds only the skip action,
            // which calls onSkip.
            InfoScreen(
                illustration = SigningScreenContent.esignatureSpotContent,
                menuContent = {
                    Text(
                        text = stringResource(id = R.string.welcome_label),
                        modifier = modifierWithProperties(
                            baseModifier = Modifier.align(a_2.a_3.f()),
                            includeFullWidth = false,
                            properties = WelcomeLabelSemantics
                        ),
                        textAlign = TextAlign.Center,
                        style = ColorPalettes.currentStyle.headline
                    )

                    Text(
                        text = stringResource(id = R.string.get_start_from_phone_label),
                        modifier = Modifier.align(a_2.a_3.f()),
                        textAlign = TextAlign.Center,
                        style = ColorPalettes.currentStyle.body
                    )

                    Spacer(modifier = A0_2.f(Modifier, 8f))

                    // ----------  E-SIGN OPTIONS  ----------
                    GestureDescriptor(
                        modifier = i_2.b(
                            f0_2.g(
                                Modifier,
                                16f,
                                16f,
                                16f,
                                0f,
                                8
                            ),
                            ColorPalettes.currentColors.card.background
                        ),
                        actionContent = SigningScreenContent.uploadFilesActionContent,
                        descriptionContent = SigningScreenContent.uploadFilesDescriptionContent,
                        primaryDrawable = SigningScreenContent.existingIconContent,
                        secondaryDrawable = SigningScreenContent.existingTemplatesIconContent,
                        onClick = onUploadFileClick
                    )
                    // ----------  TEMPLATES  ----------

                    if (isYsaReady) {
                        // A zero or negative count hides this card, so
                        // ExistingTemplatesDescription only ever receives a count of 1 or more.
                        // When isYsaReady is false, the card is hidden whatever the count.
                        if (templateCount > 0) {
                            GestureDescriptor(
                                modifier = i_2.b(
                                    f0_2.g(
                                        Modifier,
                                        16f,
                                        16f,
                                        16f,
                                        0f,
                                        8
                                    ),
                                    ColorPalettes.currentColors.card.background
                                ),
                                actionContent = SigningScreenContent.existingTemplatesActionContent,
                                descriptionContent = ExistingTemplatesDescription(count = templateCount),
                                primaryDrawable = SigningScreenContent.signingIconContent,
                                secondaryDrawable = SigningScreenContent.signingTemplateIconContent,
                                onClick = onUseTemplateClick
                            )
                        }
                    }

                    GestureDescriptor(
                        modifier = i_2.b(
                            f0_2.g(
                                Modifier,
                                16f,
                                16f,
                                16f,
                                0f,
                                8
                            ),
                            ColorPalettes.currentColors.card.background
                        ),
                        actionContent = SigningScreenContent.scanDocumentActionContent,
                        descriptionContent = SigningScreenContent.scanDocumentDescriptionContent,
                        primaryDrawable = SigningScreenContent.captureIconContent,
                        secondaryDrawable = SigningScreenContent.cameraIconContent,
                        onClick = onScanDocumentClick
                    )

                    if (!isYsaReady) {
                        // This is the inverse of the isYsaReady branch above. The take-photo card
                        // and the templates card never appear together, and onTakePhotoClick goes
                        // unused while isYsaReady is true. The upload and scan cards always show,
                        // so the order is upload, templates or nothing, scan, then take photo.
                        GestureDescriptor(
                            modifier = i_2.b(
                                f0_2.g(
                                    Modifier,
                                    16f,
                                    16f,
                                    16f,
                                    0f,
                                    8
                                ),
                                ColorPalettes.currentColors.card.background
                            ),
                            actionContent = SigningScreenContent.takePhotoActionContent,
                            descriptionContent = SigningScreenContent.takePhotoDescriptionContent,
                            primaryDrawable = SigningScreenContent.uploadIconContent,
                            secondaryDrawable = SigningScreenContent.secondaryIconContent,
                            onClick = onTakePhotoClick
                        )
                    }

                    Spacer(modifier = A0_2.f(Modifier, 18f))
                },
                footerContent = {
                    M_2.b(
                        onClick = onSkip,
                        modifier = f0_2.d(
                            Modifier,
                            16f,
                            12f
                        ).align(a_2.a_3.h()),
                        content = SigningScreenContent.skipLabelContent
                    )
                }
            )
        }
    }
}

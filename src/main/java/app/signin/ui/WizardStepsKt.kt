/*
 * Builds a three-step walkthrough card in Compose. Three public step functions each pass a shared
 * private renderer their own title, description, step number, header illustration and button
 * labels. The renderer stacks a coloured header, the title and description texts, and a footer
 * holding a step counter with back and next actions. Clicks are only forwarded through the
 * caller's callbacks. A separate function hosts SignerChoiceContent in a dialog, with a remembered
 * selection that starts at 1.
 */
package app.signin.ui

import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import app.resources.R
import app.banner.BannerPalette
import app.banner.LocalColors
import app.banner.localTypography
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * First step: the footer counter shows step 1, and the footer uses the shared next and back labels
 * with the stepOneTooltip header.
 */
@Composable
fun assignFieldsStep(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
    onNextClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null
) = renderStepContent(
    modifier = modifier,
    onCloseClick = onCloseClick,
    title = stringResource(R.string.assign_fields_label),
    description = stringResource(R.string.assign_fields_description),
    stepNumber = 1,
    nextLabel = stringResource(R.string.next_label),
    onNextClick = onNextClick,
    backLabel = stringResource(R.string.back_label),
    onBackClick = onBackClick,
    content = EmbeddedSignComposables.stepOneTooltip
)

/**
 * Second step: identical wiring to the first, except for its own strings, stepTwoTooltip and step
 * number 2.
 */
@Composable
fun placeFieldsStep(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
    onNextClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null
) = renderStepContent(
    modifier = modifier,
    onCloseClick = onCloseClick,
    title = stringResource(R.string.place_fields_label),
    description = stringResource(R.string.place_fields_description),
    stepNumber = 2,
    nextLabel = stringResource(R.string.next_label),
    onNextClick = onNextClick,
    backLabel = stringResource(R.string.back_label),
    onBackClick = onBackClick,
    content = EmbeddedSignComposables.stepTwoTooltip
)

/**
 * Final step: the right-hand action slot carries the close label but still invokes onNextClick, so
 * the walkthrough ends through the same callback that advances the earlier steps.
 */
@Composable
fun sendDocumentStep(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
    onNextClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null
) = renderStepContent(
    modifier = modifier,
    onCloseClick = onCloseClick,
    title = stringResource(R.string.send_document_label),
    description = stringResource(R.string.send_document_description),
    stepNumber = 3,
    nextLabel = stringResource(R.string.close_label),
    onNextClick = onNextClick,
    backLabel = stringResource(R.string.back_label),
    onBackClick = onBackClick,
    content = EmbeddedSignComposables.stepThreeTooltip
)

/**
 * Lays out one step card top to bottom: header box, title, description, then footer row. Every
 * visible string comes from the caller except the step counter.
 */
@Composable
private fun renderStepContent(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
    title: String,
    description: String,
    stepNumber: Int,
    nextLabel: String = stringResource(R.string.next_label),
    onNextClick: (() -> Unit)? = null,
    backLabel: String = stringResource(R.string.back_label),
    onBackClick: (() -> Unit)? = null
) {
    Surface(modifier = modifier) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Header area: step illustration with a round close button in the corner
            Box(
                modifier = Modifier.fillMaxWidth().background(BannerPalette.primaryColor)
            ) {
                // The illustration is composed before the close button in the same Box, so the
                // button draws on top of it at the top-end corner.
                content()
                // The modifier order matters here. Padding comes before background, so the white
                // circle is inset 16dp from the corner, and size(24.dp) comes last. The footprint
                // is therefore 16 + 24 + 16 = 56dp on each axis, while the circle is 24dp.
                IconButton(
                    onClick = onCloseClick,
                    modifier = (
                        Modifier.padding(16.dp)
                            .align(Alignment.TopEnd)
                            .background(LocalColors.current.standard.background, CircleShape)).size(
                        24.dp
                    ),
                    content = EmbeddedSignComposables.closeButton
                )
            }
            Text(
                text = title,
                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                color = LocalColors.current.standard.text,
                style = localTypography.current.titleLarge
            )
            // The height is capped at 80dp with no minimum, so a long description cannot push the
            // footer lower than that cap. A short description lets the footer move up.
            Text(
                text = description,
                modifier = (
                    Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)).heightIn(
                    Dp.Unspecified,
                    80.dp
                ),
                color = LocalColors.current.standard.text,
                style = localTypography.current.paragraphLarge
            )
            // Footer: "step X of 3" label followed by the back and next actions
            Row(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The counter is formatted with the step number and a fixed total of 3. Step 2,
                // for example, passes the arguments (2, 3) to step_of_steps_label.
                Text(
                    text = stringResource(
                        R.string.step_of_steps_label,
                        stepNumber,
                        3
                    ),
                    color = LocalColors.current.faint.text,
                    style = localTypography.current.paragraphLarge
                )
                // The weighted spacer takes all the leftover width, which pushes both actions to
                // the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                // Disabling minimum interactive size enforcement stops Material from padding each
                // button up to its 48dp touch target, which keeps the footer row compact.
                CompositionLocalProvider(
                    LocalMinimumInteractiveComponentEnforcement provides false
                ) {
                    OptionButton(backLabel, onBackClick)
                }
                // This fixed 24dp gap separates the back action from the next action.
                Spacer(modifier = Modifier.size(24.dp))
                CompositionLocalProvider(
                    LocalMinimumInteractiveComponentEnforcement provides false
                ) {
                    OptionButton(nextLabel, onNextClick)
                }
            }
        }
    }
}

/**
 * Shows a dialog whose content receives a selection state and the close and next callbacks. Both
 * callbacks take an Int, unlike the no-argument callbacks of the step cards.
 */
@Composable
fun showDismissableStep(
    modifier: Modifier = Modifier,
    onCloseClick: (Int) -> Unit,
    onNextClick: (Int) -> Unit
) {
    // The selection is remembered across recompositions and starts at 1. The same state object is
    // handed to SignerChoiceContent, so changes made there survive recomposition.
    val selectionState = remember {
        mutableIntStateOf(1)
    }
    Surface(
        modifier = modifier,
        color = Color.Transparent
    ) {
        // Turning off usePlatformDefaultWidth lets the dialog content choose its own width instead
        // of the platform's standard dialog width.
        Dialog(
            onDismissRequest = EmptyUnitAction,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            SignerChoiceContent(
                selectionState,
                modifier,
                onCloseClick,
                0,
                onNextClick
            )
        }
    }
}

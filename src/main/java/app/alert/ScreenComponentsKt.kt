/*
 * Shared Compose building blocks: a divider line, a bottom sheet whose peek height follows its own
 * measured header, a bold caption, a padded section, and two spinner views, one shown in a dialog.
 * The bottom sheet is the only one with state: it measures its button and text block after layout
 * and feeds that height back as the peek height. The other functions are stateless and read colors
 * and typography from the app's composition locals.
 */
package app.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.banner.Spinner
import app.banner.SpinnerSize
import app.banner.LocalColors
import app.banner.localTypography
import kotlinx.coroutines.CoroutineScope

@Composable
fun ListDivider(
    modifier: Modifier = Modifier,
    color: Color = LocalColors.current.standard.border,
    thickness: Dp = 1.dp,
    padding: Dp = 0.dp
) {
    Box(
        modifier =
            if (padding != 0.dp) {
                modifier
                    .then(Modifier.padding(start = padding))
            } else {
                modifier
            }
                .fillMaxWidth()
                .height(
                    // A hairline thickness is drawn as exactly one physical pixel.
                    if (thickness == Dp.Hairline) {
                        // Dividing by density turns one pixel into dp; at density 2.75 this gives
                        // about 0.364.dp, which lays out as a single pixel.
                        1f / LocalDensity.current.density
                    } else {
                        thickness.value
                    }.dp
                )
                .background(
                    color = color,
                )
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetWithButton(
    modifier: Modifier = Modifier,
    sheetState: BottomSheetScaffoldState =
        rememberBottomSheetScaffoldState(
            bottomSheetState = remember { BottomSheetState(BottomSheetValue.Collapsed) }
        ),
    sheetPeekHeight: Dp = 120.dp,
    scope: CoroutineScope = rememberCoroutineScope(),
    buttonText: String,
    onButtonClicked: () -> Unit,
    enabled: Boolean,
    detailsText: String,
    detailsContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    // Holds the starting peek height only until the first layout pass. The key-less remember means
    // a later change to sheetPeekHeight is ignored.
    val peekHeight = remember { mutableStateOf(sheetPeekHeight) }
    BottomSheetScaffold(
        modifier = modifier,
        scaffoldState = sheetState,
        sheetPeekHeight = peekHeight.value,
        sheetContent = {
            Surface {
                // After each layout this records the Column's pixel height in dp, so the collapsed
                // sheet shows exactly the button and details text. For example, 240 px at density
                // 2 becomes 120.dp. Writing the state triggers one more recomposition with the new
                // peek height.
                Column(
                    modifier = Modifier.onGloballyPositioned { coordinates ->
                        peekHeight.value = with(density) { coordinates.size.height.toDp() }
                    }
                ) {
                    Button(onClick = onButtonClicked, enabled = enabled) {
                        Text(text = buttonText)
                    }
                    Text(text = detailsText)
                }
            }
            detailsContent()
        },
        content = {
            Surface {
                content()
            }
        }
    )
}

@Composable
fun CaptionText(modifier: Modifier = Modifier, text: String) {
    // Bold weight is layered on top of the paragraphStandard style rather than coming from the
    // style itself.
    Text(
            modifier = modifier,
            fontWeight = FontWeight.Bold,
            style = localTypography.current.paragraphStandard,
            text = text
    )
}

@Composable
fun SectionWithHeader(
    modifier: Modifier = Modifier,
    header:@Composable () -> Unit,
    items:@Composable () -> Unit) {
    Surface(
            modifier = Modifier
                .then(modifier),
        ) {
        // The padding is fixed and cannot be changed by callers, since their modifier goes to the
        // Surface. Children emitted by header and items all land in this Column, so every one of
        // them is spaced 16.dp apart.
        Column(
                modifier = Modifier
                    .padding(vertical = 8.dp, horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,) {
            header()
            items()
        }
    }
}

@Composable
fun DetailsButton(
        modifier: Modifier = Modifier,
        text: String? = null,
        size: SpinnerSize = SpinnerSize.Standard
) {
    Surface(
            modifier = modifier,
            color = Color.Unspecified,
    ) {
        // Both dismiss flags are off and onDismissRequest does nothing, so the user cannot close
        // the dialog. It stays up until the caller stops composing this function.
        Dialog(
                onDismissRequest = {},
                properties = DialogProperties(
                        dismissOnBackPress = false,
                        dismissOnClickOutside = false
                )
        ) {
            Column(
                    horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spinner(size = size)
                // With no text, the dialog shows only the spinner.
                if (text != null) {
                    Text(
                            style = localTypography.current.paragraphStandard,
                            text = text
                    )
                }
            }
        }
    }
}



@Composable
fun ListItemRow(
        modifier: Modifier = Modifier,
        size: SpinnerSize = SpinnerSize.Standard,
        containerColor: Color = Color.Unspecified,
        spinnerColor: Color = LocalColors.current.accent,
        spinnerSecondaryColor: Color = LocalColors.current.opacity2,
) {
    Surface(color = containerColor) {
        // The caller's modifier sizes this Box, and the spinner is centered within it.
        Box(
                modifier = modifier,
                contentAlignment = Alignment.Center
        ) {
            Spinner(
                    size = size,
                    color = spinnerColor,
                    trackColor = spinnerSecondaryColor
            )

        }
    }
}

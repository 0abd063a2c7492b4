/*
 * Arranges an illustration and a body slot inside a full-size Surface, side by side in landscape
 * and stacked in portrait. illustrationBodyAdaptive reads the current orientation and hands every
 * slot to landscapeIllustrationBody or portraitIllustrationBody, along with the style chosen for
 * that orientation. Both layouts share one skeleton: an optional header, then a column that takes
 * the remaining height and is padded for safe-drawing insets, then an optional footer. Each layout
 * swaps the order of illustration and body when its style is not ILLUSTRATION_BODY.
 */
package app.alert

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

/**
 * The two weighted boxes split the row width that is left after the 16dp side padding and the 58dp
 * spacer. With the default weights of 4 and 6, the first box gets 40% of that width and the second
 * gets 60%.
 */
@Composable
fun landscapeIllustrationBody(
    modifier: Modifier = Modifier,
    illustration: @Composable ColumnScope.() -> Unit,
    bodyContent: @Composable ColumnScope.() -> Unit,
    footer: @Composable (ColumnScope.() -> Unit)? = null,
    header: @Composable (ColumnScope.() -> Unit)? = null,
    illustrationWeight: Float = 4f,
    bodyWeight: Float = 6f,
    style: SignerLayoutStyle = SignerLayoutStyle.ILLUSTRATION_BODY
) {
    // Any style value other than ILLUSTRATION_BODY puts the body in the first, left-hand box and
    // the illustration in the second.
    val (topContent, bottomContent) = if (style == SignerLayoutStyle.ILLUSTRATION_BODY) {
        illustration to bodyContent
    } else {
        bodyContent to illustration
    }

    Surface(modifier = modifier) { // 1. Surface
        Column( // 2. Main Content Column
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header and footer sit outside the inset-padded column, so they do not get the
            // safe-drawing padding.
            header?.invoke(this) // Header is placed first
            // weight(1f) makes this column fill all the height between the header and the footer.
            Column( // 3. Inset-padded content column
                modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing).weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row( // 4. Landscape row
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // illustrationWeight always sizes the left box, even when the style has
                    // swapped the body into it.
                    Box(
                        modifier = Modifier.weight(illustrationWeight),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            topContent()
                        }
                    }
                    Spacer(modifier = Modifier.width(58.dp))
                    Box(
                        modifier = Modifier.weight(bodyWeight),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            bottomContent()
                        }
                    }
                }
                // This spacer soaks up the leftover height, which keeps the row at the top of the
                // column.
                Spacer(modifier = Modifier.weight(1f))
            }
            // The footer comes after the weighted column, so it is pushed to the bottom of the
            // surface.
            footer?.invoke(this)
        }
    }
}

@Composable
fun portraitIllustrationBody(
    modifier: Modifier = Modifier,
    illustration: @Composable ColumnScope.() -> Unit,
    bodyContent: @Composable ColumnScope.() -> Unit,
    footer: @Composable (ColumnScope.() -> Unit)? = null,
    header: @Composable (ColumnScope.() -> Unit)? = null,
    style: SignerLayoutStyle = SignerLayoutStyle.ILLUSTRATION_BODY
) {
    // This uses the same swap rule as the landscape layout, but here it decides which slot goes
    // above the other.
    val (topContent, bottomContent) = if (style == SignerLayoutStyle.ILLUSTRATION_BODY) {
        illustration to bodyContent
    } else {
        bodyContent to illustration
    }
    Surface(modifier = modifier) { // 1. Surface
        Column( // 2. Main Content Column
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            header?.invoke(this)
            Column( // 3. Inset-padded content column
                modifier = Modifier.weight(1f).windowInsetsPadding(WindowInsets.safeDrawing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                topContent()
                // The 16dp gap is the only fixed spacing between the two slots; the portrait
                // layout uses no width weights.
                Spacer(modifier = Modifier.height(16.dp))
                bottomContent()
                // This spacer fills the remaining height, so both slots stay stacked at the top
                // instead of spreading out.
                Spacer(modifier = Modifier.weight(1f))

            }
            footer?.invoke(this)
        }
    }
}

@Composable
fun illustrationBodyAdaptive(
    modifier: Modifier = Modifier,
    illustration: @Composable ColumnScope.() -> Unit,
    bodyContent: @Composable ColumnScope.() -> Unit,
    footer: @Composable (ColumnScope.() -> Unit)? = null,
    header: @Composable (ColumnScope.() -> Unit)? = null,
    portraitStyle: SignerLayoutStyle = SignerLayoutStyle.ILLUSTRATION_BODY,
    landscapeStyle: SignerLayoutStyle = SignerLayoutStyle.ILLUSTRATION_BODY,
    illustrationWeight: Float = 4f, // 40:60 split with bodyWeight
    bodyWeight: Float = 6f
) {
    // Because LocalConfiguration is read during composition, a change in configuration recomposes
    // this function and the orientation is checked again.
    val configuration = LocalConfiguration.current

    // Any orientation other than ORIENTATION_LANDSCAPE, including an undefined one, falls through
    // to the portrait layout.
    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        landscapeIllustrationBody(
            modifier = modifier,
            illustration = illustration,
            bodyContent = bodyContent,
            footer = footer,
            header = header,
            illustrationWeight = illustrationWeight, // Pass the weight through
            bodyWeight = bodyWeight,                 // Pass the weight through
            style = landscapeStyle
        )
    } else {
        // The weights are not passed on here, so illustrationWeight and bodyWeight only matter in
        // landscape.
        portraitIllustrationBody(
            modifier = modifier,
            illustration = illustration,
            bodyContent = bodyContent,
            footer = footer,
            header = header,
            style = portraitStyle
        )
    }
}

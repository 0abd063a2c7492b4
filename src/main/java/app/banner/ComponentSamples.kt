/*
 * Holds reusable composable lambdas that fill the slots of banner components, plus two composables
 * that assemble them. ComponentSampleScreen stacks five Banner calls and two TitledBanner calls in
 * a centered column, each pulling its text, icon and button slots from the properties above it.
 * ColorSwatchRow builds a list of five BannerColors values and hands it to SwatchContent inside a
 * Surface. The properties are plain vals with no state, read each time a screen composes.
 */
package app.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.closeIcon
import app.icons.notificationIcon
import pictogram.icons.NotificationIcon

object ComponentSamples {
    /**
     * Lambdas typed RowScope.() -> Unit go into row-scoped slots, such as Banner's content or an
     * OutlinedButton's content; the plain () -> Unit ones fill the other slots.
     */
    val simpleBannerSample: @Composable RowScope.() -> Unit = {
        Text("Simple text banner")
    }

    val simpleBannerSampleB: @Composable RowScope.() -> Unit = {
        Text("Simple text banner")
    }

    val simpleBannerSampleC: @Composable RowScope.() -> Unit = {
        Text("Simple text banner")
    }

    val simpleBannerSampleD: @Composable RowScope.() -> Unit = {
        Text("Simple text banner")
    }

    val notificationIconSample: @Composable () -> Unit = {
        Icon(notificationIcon, "notification")
    }

    val notificationIconSampleB: @Composable () -> Unit = {
        Icon(notificationIcon, "notification")
    }

    val closeIconSample: @Composable () -> Unit = {
        Icon(closeIcon, "close")
    }

    val closeIconSampleAlt: @Composable () -> Unit = {
        Icon(closeIcon, "close")
    }

    val actionButtonSample: @Composable RowScope.() -> Unit = {
        Text("Action")
    }

    /**
     * Reuses actionButtonSample as the button's row content; the empty click handler means
     * pressing it does nothing.
     */
    val buttonIconSample: @Composable () -> Unit = {
        OutlinedButton({}, content = actionButtonSample)
    }

    val buttonIconSampleB: @Composable RowScope.() -> Unit = {
        Text("Simple text banner")
    }

    val titledBannerSample: @Composable () -> Unit = {
        Text("Banner with Title")
    }

    val titledBannerSampleText: @Composable () -> Unit = {
        Text("Here is some longer, yet informative text, to tickle your fancy.")
    }

    val titledBannerIconSample: @Composable () -> Unit = {
        Icon(NotificationIcon.getIcon(), "notification")
    }

    val notificationSample: @Composable RowScope.() -> Unit = {
        Text("Action")
    }

    val titledBannerSampleB: @Composable () -> Unit = {
        OutlinedButton({}, content = notificationSample)
    }

    val buttonSample: @Composable RowScope.() -> Unit = {
        Text("Action")
    }

    /**
     * BannerImpl gets an empty first lambda and buttonSample as content; the result becomes the
     * last argument of the second TitledBanner.
     */
    val buttonSampleB: @Composable () -> Unit = {
        BannerImpl({}, content = buttonSample)
    }

    val actionSample: @Composable () -> Unit = {
        Text("Banner with Title")
    }

    val actionSampleText: @Composable () -> Unit = {
        Text("Here is some longer, yet informative text, to tickle your fancy.")
    }

    val actionSampleIcon: @Composable () -> Unit = {
        Icon(NotificationIcon.getIcon(), "notification")
    }

    val textSample: @Composable RowScope.() -> Unit = {
        Text("Action")
    }

    val textSampleB: @Composable () -> Unit = {
        OutlinedButton({}, content = textSample)
    }

    val sampleScreenContent: @Composable () -> Unit = {
        Icon(notificationIcon, "notification")
    }

    val sampleScreenBody: @Composable RowScope.() -> Unit = {
        Text("Simple text banner")
    }

    @Composable
    fun ComponentSampleScreen() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Every banner uses fillMaxWidth, so the column's centered alignment only matters for
            // narrower children, and the 12.dp spacing separates the full-width rows.
            Banner(Modifier.fillMaxWidth(), content = simpleBannerSample)
            Banner(Modifier.fillMaxWidth(), content = simpleBannerSampleB)
            // Same text as the first two, but onClose is supplied by name, so this variant differs
            // only by its close callback.
            Banner(Modifier.fillMaxWidth(), onClose = {}, content = simpleBannerSampleC)
            // The arguments after the modifier are positional, so notificationIconSample and the
            // empty lambda bind to Banner's next two parameters in declaration order.
            Banner(Modifier.fillMaxWidth(), notificationIconSample, {}, content = simpleBannerSampleD)
            Banner(Modifier.fillMaxWidth(), notificationIconSampleB,
                {},
                buttonIconSample, content = buttonIconSampleB
            )
            // The title and text lambdas come before the modifier, followed by an icon, an empty
            // callback and one trailing composable.
            TitledBanner(titledBannerSample,
                titledBannerSampleText, Modifier.fillMaxWidth(), titledBannerIconSample,
                {},
                titledBannerSampleB
            )
            // Unlike the call above, this one passes two trailing composables, textSampleB and
            // buttonSampleB.
            TitledBanner(actionSample,
                actionSampleText, Modifier.fillMaxWidth(), actionSampleIcon, {},
                textSampleB, buttonSampleB
            )
        }
    }

    @Composable
    fun ColorSwatchRow() {
        // Three entries come from helper functions. The other two are built from the current
        // palette's attention background and accent, each paired with the standard text color.
        // currentColors() is called again for each of these reads.
        val swatches = listOf(
            successBannerColors(),
            warningBannerColors(),
            BannerColors(ColorPalettes.currentColors().attention.background, ColorPalettes.currentColors().standard.text),
            BannerColors(ColorPalettes.currentColors().accent, ColorPalettes.currentColors().standard.text),
            standardBannerColors()
        )
        // Only content is given, so the Surface keeps its default shape, color and elevation.
        Surface(
            content = { SwatchContent(swatches) }
        )
    }
}

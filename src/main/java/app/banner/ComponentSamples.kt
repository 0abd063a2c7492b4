package app.banner

import Q.A0_2
import Q.Arrangement
import Q.Column
import Q.RowScope
import W.Surface
import W.Text
import androidx.compose.runtime.Composable
import app.icons.closeIcon
import app.icons.notificationIcon
import j0.Alignment
import j0.Modifier
import pictogram.icons.NotificationIcon

object ComponentSamples {
    /**
     * Banner bodies are RowScope lambdas because they are passed as Banner's body.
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
     * OutlinedButton takes a RowScope content lambda, so button labels are declared as RowScope.()
     * -> Unit while icon and title slots are plain () -> Unit.
     */
    val buttonIconSample: @Composable () -> Unit = {
        OutlinedButton({}, actionButtonSample)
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
        Icon(NotificationIcon, "notification")
    }

    val notificationSample: @Composable RowScope.() -> Unit = {
        Text("Action")
    }

    val titledBannerSampleB: @Composable () -> Unit = {
        OutlinedButton({}, notificationSample)
    }

    val buttonSample: @Composable RowScope.() -> Unit = {
        Text("Action")
    }

    val buttonSampleB: @Composable () -> Unit = {
        OpacityButton({}, content = buttonSample)
    }

    val actionSample: @Composable () -> Unit = {
        Text("Banner with Title")
    }

    val actionSampleText: @Composable () -> Unit = {
        Text("Here is some longer, yet informative text, to tickle your fancy.")
    }

    val actionSampleIcon: @Composable () -> Unit = {
        Icon(NotificationIcon, "notification")
    }

    val textSample: @Composable RowScope.() -> Unit = {
        Text("Action")
    }

    val textSampleB: @Composable () -> Unit = {
        OutlinedButton({}, textSample)
    }

    val sampleScreenContent: @Composable () -> Unit = {
        Icon(notificationIcon, "notification")
    }

    val sampleScreenBody: @Composable RowScope.() -> Unit = {
        Text("Simple text banner")
    }

    @Composable
    fun ComponentSampleScreen() {
        // Banners are separated by a fixed gap of 12.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(12),
            horizontalAlignment = Alignment.Companion.i()
        ) {
            // Each banner differs only in the optional slots supplied, so the column steps from a
            // text-only banner to ones with a close handler, an icon and a button.
            Banner(A0_2.e(Modifier), body = simpleBannerSample)
            Banner(A0_2.e(Modifier), body = simpleBannerSampleB)
            Banner(A0_2.e(Modifier), onClose = {}, body = simpleBannerSampleC)
            Banner(A0_2.e(Modifier), notificationIconSample, {}, body = simpleBannerSampleD)
            Banner(A0_2.e(Modifier), notificationIconSampleB,
                {},
                buttonIconSample, body = buttonIconSampleB
            )
            TitledBanner(titledBannerSample,
                titledBannerSampleText, A0_2.e(Modifier), titledBannerIconSample,
                {},
                titledBannerSampleB
            )
            // This banner passes two action slots, the outlined button and the opacity button,
            // where the one above passes only one.
            TitledBanner(actionSample,
                actionSampleText, A0_2.e(Modifier), actionSampleIcon, {},
                textSampleB, buttonSampleB
            )
        }
    }

    @Composable
    fun ColorSwatchRow() {
        // The swatch order here is the order they are displayed in. The two middle entries are
        // built inline from ColorPalettes.current, pairing the highlight and accent colours with
        // the background's content colour.
        val swatches = listOf(
            successBannerColors(),
            warningBannerColors(),
            BannerColors(ColorPalettes.current.highlight.color, ColorPalettes.current.background.contentColor),
            BannerColors(ColorPalettes.current.accent.color, ColorPalettes.current.background.contentColor),
            standardBannerColors()
        )
        Surface(
            content = { SwatchContent(swatches) }
        )
    }
}

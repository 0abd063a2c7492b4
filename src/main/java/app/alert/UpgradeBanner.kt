package app.alert

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.R
import app.auth2.NoRequestsLeftIcon
import app.banner.Banner
import app.banner.BannerDefaults.primaryColors
import app.banner.BannerDefaults.secondaryColors
import app.banner.IconRenderer
import app.icons.RequestsLeftIcon

/**
 * A banner that shows how many requests are left. Once none are left it shows another icon and
 * uses the primary colors instead of the secondary ones.
 *
 * @param requestsLeft How many requests the user has left.
 * @param onUpgradeClick Will be invoked when the banner button is pressed.
 * @param onDismiss Optional listener to be informed when the banner is being dismissed so you can
 * perform any additional steps needed.
 */
@Composable
fun UpgradeBanner(
    modifier: Modifier = Modifier,
    requestsLeft: Int,
    onUpgradeClick: () -> Unit,
    onDismiss: (() -> Unit)? = null,
) {
    // Dismissal lives only in remembered state. It holds while this stays in composition and is
    // lost when it leaves, so the banner then shows again.
    var visible by remember { mutableStateOf(true) }

    // Zero or a negative count both take the no-requests icon and the primary colors.
    val (icon, colors) = if (requestsLeft > 0) {
        RequestsLeftIcon to secondaryColors()
    } else {
        NoRequestsLeftIcon to primaryColors()
    }

    if (visible) {
        Banner(
            colors = colors,
            modifier = modifier,
            icon = { IconRenderer.drawImageVector(icon, null) },
            onClose = {
                onDismiss?.invoke()
                visible = false
            },
            action = {
                Banner(onUpgradeClick) {
                    Text(stringResource(R.string.upgrade))
                }
            },
        ) {
            // The count is passed twice: once to pick the plural form, once as the format
            // argument.
            Text(pluralStringResource(R.plurals.requests_left_label, requestsLeft, requestsLeft))
        }
    }
}

package templates

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.banner.AppTheme
import app.banner.ColorPalettes
import app.templates.CreateTemplateScreen
import app.templates.UpgradePlanFlow
import com.airbnb.mvrx.compose.collectAsState
import com.dropbox.hellosign.templates.impl.viewmodel.HsEmptyTemplateViewModel

/**
 * The empty-templates screen: the upgrade offer for an unpaid account, the reusable documents
 * link for a paid one.
 */
@Composable
fun EmptyTemplateScreen(
    upgradeDelegate: () -> Unit,
    reusableDocsDelegate: () -> Unit,
    navigateBackDelegate: () -> Unit,
    viewModel: HsEmptyTemplateViewModel,
) {
    val state = viewModel.collectAsState().value
    if (state.isNavigateBack) {
        LaunchedEffect(Unit) { navigateBackDelegate() }
    }
    // The screen's palette, as the app's other screens set it: the caption reads LocalColors.
    AppTheme(colors = ColorPalettes.currentColors()) {
        when {
            state.isLoading -> CircularProgressIndicator()
            state.isPaid -> CreateTemplateScreen(onCreateTemplateClicked = reusableDocsDelegate)
            else -> UpgradePlanFlow(onUpgradePlanFlow = upgradeDelegate)
        }
    }
}

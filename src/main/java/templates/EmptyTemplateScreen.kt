package templates

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.mvrx.compose.collectAsState
import com.dropbox.app.hellosign.R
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
    Column(modifier = Modifier.padding(16.dp)) {
        when {
            state.isLoading -> CircularProgressIndicator()
            state.isPaid -> {
                Text(text = stringResource(R.string.create_reusable_template_description))
                Button(onClick = reusableDocsDelegate) { Text(text = stringResource(R.string.create_reusable_template_description)) }
            }
            else -> {
                Text(text = stringResource(R.string.upgrade_plan_for_templates_description))
                Button(onClick = upgradeDelegate) { Text(text = stringResource(R.string.upgrade_label)) }
            }
        }
    }
}

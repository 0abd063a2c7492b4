/*
 * Renders an account plan panel. The panel always shows a free-plan summary, and a paid-plan
 * section with an upgrade button can slide open beneath it. UpgradeSection owns the only local
 * state, a remembered expanded flag, which the toggle label under the sections flips; every tap is
 * also reported through onComparePlansClicked. The upgrade callback, button title and loading flag
 * pass straight into EssentialsSection, whose button shows a spinner while loading. isExpanded is
 * a short reader of a Boolean MutableState, used for the visibility, label and description checks.
 */
package app.account.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import app.ids2.R
import app.banner.LocalColors
import app.banner.localTypography
import app.components.FeatureItem
import app.alert.AppText

@Composable
fun UpgradeSection(
    modifier: Modifier = Modifier,
    requestsLeft: Int,
    upgradeButtonText: String,
    onUpgradeClick: () -> Unit,
    onComparePlansClicked: () -> Unit,
    isLoading: Boolean,
) {
    // The flag is held by remember, so it survives recomposition but not recreation of the host
    // activity. It starts false, so at first only the free plan and the compare label are shown.
    val expanded = remember { mutableStateOf(false) }

    val paddingGlobal = dimensionResource(R.dimen.global_padding)
    Surface(
        modifier = modifier.padding(horizontal = paddingGlobal, vertical = paddingGlobal),
    ) {
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(8))
                .background(LocalColors.current.standard.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FreePlanSection(
                requestsLeft = requestsLeft,
            )

            // The paid plan details are only shown once the user asked to compare plans
            AnimatedVisibility(
                visible = expanded.isExpanded(),
                enter = expandVertically(),
            ) {
                EssentialsSection(
                    title = upgradeButtonText,
                    onClick = onUpgradeClick,
                    isLoading = isLoading,
                )
            }

            // Both labels are resolved here because stringResource is composable and cannot be
            // called inside the semantics lambda below.
            val closeBtnText = stringResource(id = R.string.hide_label)
            val comparePlanText = stringResource(id = R.string.compare_plans_label)
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = if (expanded.isExpanded()) {
                        closeBtnText
                    } else comparePlanText,
                    modifier = Modifier
                        .padding(
                            horizontal = dimensionResource(R.dimen.global_padding),
                            vertical = dimensionResource(R.dimen.global_padding),
                        )
                        .semantics(mergeDescendants = true) {
                            contentDescription = if (expanded.isExpanded()) {
                                closeBtnText
                            } else comparePlanText
                        }
                        .clickable(role = Role.Switch) {
                            // The flag is flipped before the callback runs. The callback fires on
                            // collapse as well as on expand and gets no argument saying which one
                            // happened.
                            expanded.value = !expanded.value
                            onComparePlansClicked()
                        },
                    color = LocalColors.current.accent,
                    style = localTypography.current.paragraphStandard.copy(
                        fontWeight = FontWeight.Bold,
                    ),
                )
            }
        }
    }
}

@Composable
fun FreePlanSection(
    modifier: Modifier = Modifier,
    requestsLeft: Int,
) {
    Column(
        modifier = modifier,
    ) {
        val paddingGlobal = dimensionResource(R.dimen.global_padding)
        Row(
            modifier = Modifier.padding(horizontal = paddingGlobal, vertical = paddingGlobal),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.free_label),
                // Empty block: only makes the label its own semantics node
                modifier = Modifier.semantics { },
                style = localTypography.current.titleStandard,
            )
            AppText(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.global_padding_half)),
                text = stringResource(id = R.string.your_plan_label),
                backgroundColor = LocalColors.current.attention.backgroundFaint,
                textColor = LocalColors.current.accent,
            )
        }
        // The count is shown through toString with no clamping or formatting, so 0 shows as "0"
        // and -1 shows as "-1".
        FeatureItem(
            leading = { Text(text = requestsLeft.toString()) },
            content = { Text(text = stringResource(id = R.string.requests_left_label)) },
        )
        // The icons have a null contentDescription, so screen readers skip them and read only the
        // row text.
        FeatureItem(
            leading = { Icon(Icons.Default.Close, contentDescription = null) },
            content = { Text(text = stringResource(id = R.string.free_plan_limit_label)) },
        )
        FeatureItem(
            leading = { Icon(Icons.Default.Close, contentDescription = null) },
            content = { Text(text = stringResource(id = R.string.free_plan_support_label)) },
        )
    }
}

@Composable
fun EssentialsSection(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
    isLoading: Boolean,
) {
    Column(
        modifier = modifier,
    ) {
        val paddingGlobal = dimensionResource(R.dimen.global_padding)
        Text(
            text = stringResource(id = R.string.essentials_label),
            modifier = Modifier.padding(horizontal = paddingGlobal, vertical = paddingGlobal),
            style = localTypography.current.titleStandard,
        )
        // The Check icon is built once as a lambda and reused in three rows, while the other two
        // rows use Star.
        val checkIcon: @Composable () -> Unit = { Icon(Icons.Default.Check, contentDescription = null) }
        FeatureItem(
            leading = { checkIcon() },
            content = { Text(text = stringResource(id = R.string.essentials_requests_label)) },
        )
        FeatureItem(
            leading = { Icon(Icons.Default.Star, contentDescription = null) },
            content = { Text(text = stringResource(id = R.string.essentials_limit_label)) },
        )
        FeatureItem(
            leading = { Icon(Icons.Default.Star, contentDescription = null) },
            content = { Text(text = stringResource(id = R.string.essentials_support_label)) },
        )
        FeatureItem(
            leading = { checkIcon() },
            content = { Text(text = stringResource(id = R.string.essentials_history_label)) },
        )
        FeatureItem(
            leading = { checkIcon() },
            content = { Text(text = stringResource(id = R.string.essentials_sync_label)) },
        )
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = paddingGlobal, top = paddingGlobal, end = paddingGlobal),
            // The button stays disabled while the upgrade is in progress
            enabled = !isLoading,
            contentPadding = PaddingValues(horizontal = paddingGlobal, vertical = paddingGlobal),
        ) {
            // While loading, the spinner replaces the title, and enabled is false, so taps do
            // nothing until isLoading turns false again.
            if (isLoading) {
                CircularProgressIndicator()
            } else {
                Text(text = title)
            }
        }
    }
}

/**
 * It returns value directly. A read during composition, as in UpgradeSection, makes that scope
 * recompose whenever the flag changes.
 */
fun MutableState<Boolean>.isExpanded() = this.value

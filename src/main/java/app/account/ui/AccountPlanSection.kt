package app.account.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.banner.Avatar
import app.banner.LocalColors
import app.banner.localTypography
import app.ids2.R

/**
 *  # Plan Section
 *
 * This section has the logic for Plan section
 * The section has user information like name, email, avatar as well as plan state
 * if user has upgraded or not.
 *
 *
 * The plan state uses conditional rendering.
 * - paid state: user has paid plan
 * - upgrade state: user is on free plan
 */
@Composable
internal fun planSection(
    modifier: Modifier = Modifier,
    userName: String,
    interestedEmail: String,
    hsPlanName: String,
    isPaidHs: Boolean,
    onUpgradePlanClicked: () -> Unit,
    onManagePlanClicked: () -> Unit,
    onComparePlansClicked: () -> Unit,
    availableDocs: Int,
    availableTemplates: Int,
    planPriceText: String,
    isUpgradeInProgress: Boolean
) {
    SettingsCard(
        modifier = modifier
    ) {
        Column {
            // IntrinsicSize.Min caps the row at its tallest child, so the avatar Box's
            // fillMaxHeight matches the name and email column. The row is never shorter than 32dp.
            // Merged semantics make accessibility read avatar, name and email as one node.
            Row(
                modifier = Modifier
                    .heightIn(min = 32.dp)
                    .height(IntrinsicSize.Min)
                    .semantics(mergeDescendants = true) {},
                verticalAlignment = Alignment.CenterVertically
            ) {
                // User Avatar
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(
                            dimensionResource(R.dimen.global_padding),
                            dimensionResource(R.dimen.global_padding_half)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The avatar gets only the name, so any initials or fallback it draws come
                    // from userName (Avatar is lowered Compose: 0x7b defaults all but the name).
                    Avatar(null, null, userName, null, null, null, null, currentComposer, 0, 0x7b)
                }

                // The name sits above the email, which uses the faint text colour.
                Column {
                    // User Name
                    Text(
                        text = userName,
                        style = localTypography.current.paragraphLarge
                    )
                    // User Email
                    Text(
                        text = interestedEmail,
                        style = localTypography.current.paragraphStandard,
                        color = LocalColors.current.faint.text
                    )
                }
            }

            // Exactly one branch renders. hsPlanName is used only for a paid plan.
            // The documents left, price text, callbacks and isUpgradeInProgress are used only for a
            // free plan, so isUpgradeInProgress has no effect on a paid plan.
            when (isPaidHs) {
                true -> {
                    PlanCard(
                        planName = hsPlanName,
                        buttonTextId = R.string.manage_label,
                        onManageClick = onManagePlanClicked
                    )
                }
                else -> {
                    UpgradeSection(
                        requestsLeft = availableDocs,
                        upgradeButtonText = planPriceText,
                        onUpgradeClick = onUpgradePlanClicked,
                        onComparePlansClicked = onComparePlansClicked,
                        isLoading = isUpgradeInProgress,
                    )
                }
            }
        }
    }
}

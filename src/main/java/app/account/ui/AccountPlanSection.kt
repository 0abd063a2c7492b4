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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.banner.Avatar
import app.banner.localColors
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
    userEmail: String,
    planName: String,
    isPaidPlan: Boolean,
    onUpgradePlanClicked: () -> Unit,
    onManagePlanClicked: () -> Unit,
    onComparePlansClicked: () -> Unit,
    @DrawableRes upgradeIconRes: Int,
    @DrawableRes planIconRes: Int,
    upgradeButtonText: String,
    isDisabled: Boolean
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
                    // from userName.
                    Avatar(
                        name = userName
                    )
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
                        text = userEmail,
                        style = localTypography.current.paragraphStandard,
                        color = localColors.current.text.faint
                    )
                }
            }

            // Exactly one branch renders. planName and planIconRes are used only for a paid plan.
            // The upgrade icon, text, callbacks and isDisabled are used only for a free plan, so
            // isDisabled has no effect on a paid plan.
            when (isPaidPlan) {
                true -> {
                    PlanCard(
                        planName = planName,
                        planIconRes = planIconRes,
                        onManagePlanClicked = onManagePlanClicked
                    )
                }
                else -> {
                    UpgradeSection(
                        upgradeIconRes = upgradeIconRes,
                        upgradeButtonText = upgradeButtonText,
                        onUpgradeNowClicked = onUpgradePlanClicked,
                        onComparePlansClicked = onComparePlansClicked,
                        isDisabled = isDisabled,
                    )
                }
            }
        }
    }
}

/*
 * Renders an account's current plan as a rounded card. The card has a header row with the plan
 * name and a label, then a feature list picked from the plan name, then a full-width button that
 * runs the caller's onManageClick. Each of the four plan composables stacks five BasicTooltip rows
 * in a Column, and every row takes its text and icon from FeatureComposables. The card keeps no
 * state of its own: it draws everything from its parameters and from the LocalColors and
 * LocalTypography composition locals.
 */
package app.account.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button as AppButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.alert.AppText
import app.alert.BasicTooltip
import app.banner.LocalColors
import app.banner.localTypography as LocalTypography
import com.dropbox.app.hellosign.R.dimen as Spacing
import com.dropbox.app.hellosign.R.string as Strings

/**
 * planName is both the displayed title and the key for the feature list. The match uses exact
 * String equality, so "Standard" shows StandardPlan, while "standard" matches no branch and the
 * card shows only the header and the button.
 */
@Composable
internal fun PlanCard(modifier: Modifier = Modifier, planName: String, @StringRes buttonTextId: Int, onManageClick: () -> Unit) {
    // The padding is chained after the caller's modifier, so any size or offset the caller sets
    // applies outside this global padding.
    Surface(modifier = modifier.padding(horizontal = dimensionResource(Spacing.global_padding), vertical = dimensionResource(Spacing.global_padding))) {
        // Clipping comes before the background so the faint fill is painted inside the rounded
        // shape; swapping them would paint square corners. The Int argument is a percentage, so
        // each corner's radius is 8 percent of the card's shorter side.
        Column(modifier = Modifier.clip(RoundedCornerShape(8)).background(LocalColors.current.faint.background)) {
            // Vertical centering lines up the plan name and the label when their text styles give
            // them different heights.
            Row(modifier = Modifier.padding(horizontal = dimensionResource(Spacing.global_padding), vertical = dimensionResource(Spacing.global_padding)), verticalAlignment = Alignment.CenterVertically) {
                Text(planName, modifier = Modifier.semantics(mergeDescendants = false) {}, style = LocalTypography.current.titleStandard)
                // Half the usual padding on each side separates the label from the plan name
                // without pushing it far right.
                AppText(Modifier.padding(horizontal = dimensionResource(Spacing.global_padding_half)), stringResource(Strings.your_plan_label), LocalColors.current.secondary, LocalColors.current.attention.backgroundFaint)
            }
            // Feature list of the matching plan; unknown plan names show none
            when (planName) {
                "Essentials" -> EssentialsPlan()
                "Standard" -> StandardPlan()
                "Premium" -> PremiumPlan()
                "Dropbox + eSign" -> EsignBundlePlan()
            }
            // The modifier padding spaces the button from the card's edges and bottom, while
            // contentPadding insets the label inside the button, so both apply at once.
            AppButton(
                onClick = onManageClick,
                modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(Spacing.global_padding), vertical = dimensionResource(Spacing.global_padding)),
                contentPadding = PaddingValues(horizontal = dimensionResource(Spacing.global_padding), vertical = dimensionResource(Spacing.global_padding)),
                content = FeatureComposables.manageLabelButton
            )
        }
    }
}

/**
 * Shown when planName is "Dropbox + eSign". PlanCard passes no modifier, so the Column gets the
 * default one.
 */
@Composable
internal fun EsignBundlePlan(modifier: Modifier = Modifier, ) {
    Column(modifier = modifier) {
        // Rows render top to bottom in call order, and each row pairs a Field text with its
        // Icon.
        BasicTooltip(text = FeatureComposables.fiveReusableTemplatesField, icon = FeatureComposables.fiveReusableTemplatesIcon)

        BasicTooltip(text = FeatureComposables.signatureRequestsField, icon = FeatureComposables.signatureRequestsIcon)

        // This row pairs the second self-signing text with selfSigningIcon, the icon name without
        // the "second" prefix.
        BasicTooltip(text = FeatureComposables.secondSelfSigningField, icon = FeatureComposables.selfSigningIcon)

        BasicTooltip(text = FeatureComposables.secondEsignatureField, icon = FeatureComposables.esignatureIcon)

        BasicTooltip(text = FeatureComposables.templateLinksField, icon = FeatureComposables.templateLinksIcon)
    }
}

/**
 * Shown when planName is "Essentials", and it lists the same number of rows as the other plans.
 */
@Composable
internal fun EssentialsPlan(modifier: Modifier = Modifier, ) {
    Column(modifier = modifier) {
        // Five rows in call order, each pairing a Field text with its Icon.
        BasicTooltip(text = FeatureComposables.secondSignatureRequestsField, icon = FeatureComposables.secondSignatureRequestsIcon)

        BasicTooltip(text = FeatureComposables.fiveTemplatesField, icon = FeatureComposables.fiveTemplatesIcon)

        BasicTooltip(text = FeatureComposables.encryptedFileStorageField, icon = FeatureComposables.encryptedFileStorageIcon)

        BasicTooltip(text = FeatureComposables.secondTemplateLinksField, icon = FeatureComposables.secondTemplateLinksIcon)

        BasicTooltip(text = FeatureComposables.secondSelectIntegrationsField, icon = FeatureComposables.secondSelectIntegrationsIcon)
    }
}

/**
 * Shown when planName is "Premium".
 */
@Composable
internal fun PremiumPlan(modifier: Modifier = Modifier, ) {
    Column(modifier = modifier) {
        // Five rows in call order, each pairing a Field text with its Icon.
        BasicTooltip(text = FeatureComposables.unlimitedReusableTemplatesField, icon = FeatureComposables.unlimitedReusableTemplatesIcon)

        BasicTooltip(text = FeatureComposables.adminConsoleTeamFeaturesField, icon = FeatureComposables.adminConsoleTeamFeaturesIcon)

        // This row pairs the secure team self-signing text with secondSelfSigningIcon, so its icon
        // name does not match its field name.
        BasicTooltip(text = FeatureComposables.secureTeamSelfSigningField, icon = FeatureComposables.secondSelfSigningIcon)

        BasicTooltip(text = FeatureComposables.advancedSignerToolsReportingField, icon = FeatureComposables.advancedSignerToolsReportingIcon)

        BasicTooltip(text = FeatureComposables.fourthSignatureRequestsField, icon = FeatureComposables.fourthSignatureRequestsIcon)
    }
}

/**
 * Shown when planName is "Standard".
 */
@Composable
internal fun StandardPlan(modifier: Modifier = Modifier, ) {
    Column(modifier = modifier) {
        // Five rows in call order, each pairing a Field text with its Icon.
        BasicTooltip(text = FeatureComposables.thirdSignatureRequestsField, icon = FeatureComposables.thirdSignatureRequestsIcon)

        BasicTooltip(text = FeatureComposables.selectIntegrationsField, icon = FeatureComposables.selectIntegrationsIcon)

        BasicTooltip(text = FeatureComposables.secondAdminConsoleTeamFeaturesField, icon = FeatureComposables.secondAdminConsoleTeamFeaturesIcon)

        BasicTooltip(text = FeatureComposables.fifteenReusableTemplatesField, icon = FeatureComposables.fifteenReusableTemplatesIcon)

        // This last row pairs the secure team e-signature text with secondEsignatureIcon.
        BasicTooltip(text = FeatureComposables.secureTeamEsignatureField, icon = FeatureComposables.secondEsignatureIcon)
    }
}

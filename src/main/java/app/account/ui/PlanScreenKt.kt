package app.account.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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
import app.auth.magiclink.AppButton
import app.auth.magiclink.LocalColors
import app.auth.magiclink.LocalTypography
import com.dropbox.app.hellosign.R.dimen as Spacing
import com.dropbox.app.hellosign.R.string as Strings

/**
 * Plan summary card: an outer inset, then a rounded panel holding the name row, the feature list
 * for planName, and a full-width manage button.
 */
@Composable
internal fun PlanCard(modifier: Modifier = Modifier, planName: String, @StringRes buttonTextId: Int, onManageClick: () -> Unit) {
    // The caller's modifier is applied first, then global padding on both axes, so the card sits
    // inset within whatever size the caller gives it.
    Surface(modifier = modifier.padding(horizontal = dimensionResource(Spacing.global_padding), vertical = dimensionResource(Spacing.global_padding))) {
        // Clip comes before background so the fill follows the rounded corners. The Int form of
        // RoundedCornerShape takes a percent: 8 means 8% of the shorter side.
        Column(modifier = Modifier.clip(RoundedCornerShape(8)).background(LocalColors.current.surface.primary)) {
            // Name and label are centred vertically so texts of different heights line up.
            Row(modifier = Modifier.padding(horizontal = dimensionResource(Spacing.global_padding), vertical = dimensionResource(Spacing.global_padding)), verticalAlignment = Alignment.CenterVertically) {
                Text(planName, modifier = Modifier.semantics(mergeDescendants = false) {}, style = LocalTypography.current.titleStandard)
                // The label sits right of the name, with half the global padding on each side.
                AppText(Modifier.padding(horizontal = dimensionResource(Spacing.global_padding_half)), stringResource(Strings.your_plan_label), LocalColors.current.secondary, LocalColors.current.highlight.background)
            }
            // Feature list of the matching plan; unknown plan names show none
            when (planName) {
                "Essentials" -> EssentialsPlan()
                "Standard" -> StandardPlan()
                "Premium" -> PremiumPlan()
                "Dropbox + eSign" -> EsignBundlePlan()
            }
            // The button spans the panel width minus global padding, and onManageClick is passed
            // through unchanged.
            AppButton(
                onClick = onManageClick,
                modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(Spacing.global_padding), vertical = dimensionResource(Spacing.global_padding)),
                contentPadding = PaddingValues(horizontal = dimensionResource(Spacing.global_padding), vertical = dimensionResource(Spacing.global_padding)),
                content = FeatureComposables.manageButtonContent
            )
        }
    }
}

@Composable
internal fun EsignBundlePlan(modifier: Modifier = Modifier, ) {
    Column(modifier = modifier) {
        // Rows render top to bottom in call order, and each row pairs a Field content with its
        // Item.
        BasicTooltip(tooltipContent = FeatureComposables.bundleFiveReusableTemplatesField, tooltipItem = FeatureComposables.bundleFiveReusableTemplatesItem)

        BasicTooltip(tooltipContent = FeatureComposables.bundleSignatureRequestsField, tooltipItem = FeatureComposables.bundleSignatureRequestsItem)

        BasicTooltip(tooltipContent = FeatureComposables.bundleSelfSigningField, tooltipItem = FeatureComposables.bundleSelfSigningItem)

        BasicTooltip(tooltipContent = FeatureComposables.bundleEsignatureField, tooltipItem = FeatureComposables.bundleEsignatureItem)

        BasicTooltip(tooltipContent = FeatureComposables.bundleTemplateLinksField, tooltipItem = FeatureComposables.bundleTemplateLinksItem)
    }
}

@Composable
internal fun EssentialsPlan(modifier: Modifier = Modifier, ) {
    Column(modifier = modifier) {
        // Five rows in call order, each pairing a Field content with its Item.
        BasicTooltip(tooltipContent = FeatureComposables.essentialsFiveSignatureRequestsField, tooltipItem = FeatureComposables.essentialsFiveSignatureRequestsItem)

        BasicTooltip(tooltipContent = FeatureComposables.essentialsFiveReusableTemplatesField, tooltipItem = FeatureComposables.essentialsFiveReusableTemplatesItem)

        BasicTooltip(tooltipContent = FeatureComposables.essentialsDownloadAuditTrailsField, tooltipItem = FeatureComposables.essentialsDownloadAuditTrailsItem)

        BasicTooltip(tooltipContent = FeatureComposables.essentialsTrackStatusField, tooltipItem = FeatureComposables.essentialsTrackStatusItem)

        BasicTooltip(tooltipContent = FeatureComposables.essentialsPayoutPdfField, tooltipItem = FeatureComposables.essentialsPayoutPdfItem)
    }
}

@Composable
internal fun PremiumPlan(modifier: Modifier = Modifier, ) {
    Column(modifier = modifier) {
        // Five rows in call order, each pairing a Field content with its Item.
        BasicTooltip(tooltipContent = FeatureComposables.premiumTwelveReusableTemplatesField, tooltipItem = FeatureComposables.premiumTwelveReusableTemplatesItem)

        BasicTooltip(tooltipContent = FeatureComposables.premiumCustomFieldsField, tooltipItem = FeatureComposables.premiumCustomFieldsItem)

        BasicTooltip(tooltipContent = FeatureComposables.premiumSelfSigningField, tooltipItem = FeatureComposables.premiumSelfSigningItem)

        BasicTooltip(tooltipContent = FeatureComposables.premiumRemindersField, tooltipItem = FeatureComposables.premiumRemindersItem)

        BasicTooltip(tooltipContent = FeatureComposables.premiumSendSignatureRequestsField, tooltipItem = FeatureComposables.premiumSendSignatureRequestsItem)
    }
}

@Composable
internal fun StandardPlan(modifier: Modifier = Modifier, ) {
    Column(modifier = modifier) {
        // Five rows in call order, each pairing a Field content with its Item.
        BasicTooltip(tooltipContent = FeatureComposables.standardUploadFileFormatField, tooltipItem = FeatureComposables.standardUploadFileFormatItem)

        BasicTooltip(tooltipContent = FeatureComposables.standardApplyWebTagsField, tooltipItem = FeatureComposables.standardApplyWebTagsItem)

        BasicTooltip(tooltipContent = FeatureComposables.standardCustomFieldsField, tooltipItem = FeatureComposables.standardCustomFieldsItem)

        BasicTooltip(tooltipContent = FeatureComposables.standardTwelveReusableTemplatesField, tooltipItem = FeatureComposables.standardTwelveReusableTemplatesItem)

        BasicTooltip(tooltipContent = FeatureComposables.standardDownloadAuditTrailsField, tooltipItem = FeatureComposables.standardDownloadAuditTrailsItem)
    }
}

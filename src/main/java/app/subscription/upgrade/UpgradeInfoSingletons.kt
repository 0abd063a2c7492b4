/*
 * Builds an upgrade information screen from composable lambdas held in static fields, so each is
 * created once and the same instance is passed on every recomposition. infoScreenLambda stacks
 * four FeatureItem rows, each pairing a title lambda, a description lambda and an icon lambda from
 * this object, then adds a spacer. Titles use the titleStandard style and descriptions use
 * paragraphStandard; both ignore their Boolean argument. Icon lambdas size their vector to the
 * DpSize the caller supplies. bannerLambda stands apart from the rows and shows only a
 * store-connection message.
 */
package app.subscription.upgrade

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.banner.IconRenderer
import app.banner.localTypography
import app.features.FeatureItem
import app.icons.EsignatureIcon
import app.icons.LinkIcon
import app.icons.SignatureIcon
import app.icons.TemplateIcon

internal object UpgradeInfoSingletons {

    /**
     * Text gets no explicit style, so it falls back to the surrounding default text style; the
     * RowScope receiver only decides which slot it fits.
     */
    @JvmField
    val bannerLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.google_play_store_unable_to_connect_description))
    }
    /**
     * Title of the second row; the Boolean exists only to match the parameter type that
     * FeatureItem's title takes.
     */
    @JvmField
    val createTemplateLambda: @Composable (Boolean) -> Unit = { _ ->
        Text(
            text = stringResource(R.string.create_reusable_template_description),
            style = localTypography.current.titleStandard,
        )
    }
    /**
     * Description of the fourth row.
     */
    @JvmField
    val esignatureApplicationsLambda: @Composable (Boolean) -> Unit = { _ ->
        Text(
            text = stringResource(R.string.esignature_integration_applications_description),
            style = localTypography.current.paragraphStandard,
        )
    }
    /**
     * Icon of the fourth row, drawn at exactly the size FeatureItem passes in.
     */
    @JvmField
    val esignatureIconLambda: @Composable (DpSize) -> Unit = { size ->
        IconRenderer.drawImageVector(
            imageVector = EsignatureIcon,
            contentDescription = null,
            modifier = Modifier.size(size),
        )
    }
    @JvmField
    val esignatureIntegrationsLambda: @Composable (Boolean) -> Unit = { _ ->
        Text(
            text = stringResource(R.string.esignature_integrations_description),
            style = localTypography.current.titleStandard,
        )
    }
    /**
     * Rows render top to bottom in call order. The lambdas declared below are read only when this
     * body runs, after the object has finished initializing, so declaring them later works. The
     * spacer's minimum height reserves at least 180 dp below the last row.
     */
    @JvmField
    val infoScreenLambda: @Composable ColumnScope.() -> Unit = {
        FeatureItem(
            title = unlimitedSignatureLambda,
            description = neverHitQuotaLambda,
            icon = primaryIconLambda,
        )
        FeatureItem(
            title = createTemplateLambda,
            description = prepareOnceLambda,
            icon = templateIconLambda,
        )
        FeatureItem(
            title = templateLinksLambda,
            description = shareOrPostLambda,
            icon = linkIconLambda,
        )
        FeatureItem(
            title = esignatureIntegrationsLambda,
            description = esignatureApplicationsLambda,
            icon = esignatureIconLambda,
        )
        Spacer(Modifier.heightIn(min = 180.dp))
    }
    /**
     * Icon of the third row.
     */
    @JvmField
    val linkIconLambda: @Composable (DpSize) -> Unit = { size ->
        IconRenderer.drawImageVector(
            imageVector = LinkIcon,
            contentDescription = null,
            modifier = Modifier.size(size),
        )
    }
    /**
     * Description of the first row.
     */
    @JvmField
    val neverHitQuotaLambda: @Composable (Boolean) -> Unit = { _ ->
        Text(
            text = stringResource(R.string.never_hit_quota_description),
            style = localTypography.current.paragraphStandard,
        )
    }
    /**
     * Description of the second row.
     */
    @JvmField
    val prepareOnceLambda: @Composable (Boolean) -> Unit = { _ ->
        Text(
            text = stringResource(R.string.prepare_once_unlimited_sends_description),
            style = localTypography.current.paragraphStandard,
        )
    }
    /**
     * Icon of the first row.
     */
    @JvmField
    val primaryIconLambda: @Composable (DpSize) -> Unit = { size ->
        IconRenderer.drawImageVector(
            imageVector = SignatureIcon,
            contentDescription = null,
            modifier = Modifier.size(size),
        )
    }
    /**
     * Description of the third row.
     */
    @JvmField
    val shareOrPostLambda: @Composable (Boolean) -> Unit = { _ ->
        Text(
            text = stringResource(R.string.share_or_post_url_description),
            style = localTypography.current.paragraphStandard,
        )
    }
    /**
     * Icon of the second row.
     */
    @JvmField
    val templateIconLambda: @Composable (DpSize) -> Unit = { size ->
        IconRenderer.drawImageVector(
            imageVector = TemplateIcon,
            contentDescription = null,
            modifier = Modifier.size(size),
        )
    }
    /**
     * Title of the third row.
     */
    @JvmField
    val templateLinksLambda: @Composable (Boolean) -> Unit = { _ ->
        Text(
            text = stringResource(R.string.template_links_description),
            style = localTypography.current.titleStandard,
        )
    }
    /**
     * Title of the first row.
     */
    @JvmField
    val unlimitedSignatureLambda: @Composable (Boolean) -> Unit = { _ ->
        Text(
            text = stringResource(R.string.unlimited_signature_request_description),
            style = localTypography.current.titleStandard,
        )
    }

}

/*
 * Keeps feature-list pieces as lambdas held in an object. Icon entries draw a vector through
 * IconRenderer at whatever DpSize the caller passes. Description entries show a string resource in
 * the theme's paragraph style. One entry shows a padded paid label. The Copy entries repeat their
 * counterparts' content exactly, as separate lambda instances.
 */
package app.account.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.banner.IconRenderer
import app.banner.LocalColors
import app.banner.localTypography
import app.icons.badgeIcon
import app.icons.documentIcon
import app.icons.fingerprintIcon
import app.icons.lockIcon
import app.icons.signature
import app.ids2.R

// Composable lambdas held once as singletons.
internal object ListIconSingletons {
    /**
     * Icon entries draw at whatever size the caller passes. This one uses the signature icon despite
     * its name.
     */
    val shieldIconItem: @Composable (DpSize) -> Unit = { sz -> IconRenderer.drawImageVector(signature(), null, Modifier.size(sz)) }
    /**
     * The Boolean parameter goes unused, so the same text and style come out whatever is passed.
     */
    val unlimitedSelfSigningItem: @Composable (Boolean) -> Unit = { Text(stringResource(R.string.unlimited_self_signing_description), style = localTypography.current.paragraphStandard) }
    val badgeIconItem: @Composable (DpSize) -> Unit = { sz -> IconRenderer.drawImageVector(badgeIcon, null, Modifier.size(sz)) }
    /**
     * Like the self-signing entry, this ignores its Boolean and only reads the e-signature
     * description resource.
     */
    val esignatureDescriptionItem: @Composable (Boolean) -> Unit = { Text(stringResource(R.string.esignature_integration_description), style = localTypography.current.paragraphStandard) }
    val documentIconItem: @Composable (DpSize) -> Unit = { sz -> IconRenderer.drawImageVector(documentIcon, null, Modifier.size(sz)) }
    /**
     * Passes the faint text color and opacity1 from LocalColors, read at composition, with 8 dp
     * horizontal padding.
     */
    val paidLabelItem: @Composable () -> Unit = { app.alert.AppText(Modifier.padding(horizontal = 8.dp), stringResource(R.string.paid_label), LocalColors.current.faint.text, LocalColors.current.opacity1) }
    /**
     * Draws the same signature icon as shieldIconItem.
     */
    val shieldIconCopyItem: @Composable (DpSize) -> Unit = { sz -> IconRenderer.drawImageVector(signature(), null, Modifier.size(sz)) }
    val unlimitedSelfSigningCopyItem: @Composable (Boolean) -> Unit = { Text(stringResource(R.string.unlimited_self_signing_description), style = localTypography.current.paragraphStandard) }
    val badgeIconCopyItem: @Composable (DpSize) -> Unit = { sz -> IconRenderer.drawImageVector(badgeIcon, null, Modifier.size(sz)) }
    /**
     * Same content as esignatureDescriptionItem, including the unused Boolean.
     */
    val esignatureCopyItem: @Composable (Boolean) -> Unit = { Text(stringResource(R.string.esignature_integration_description), style = localTypography.current.paragraphStandard) }
    val documentIconCopyItem: @Composable (DpSize) -> Unit = { sz -> IconRenderer.drawImageVector(documentIcon, null, Modifier.size(sz)) }
    /**
     * Fingerprint and lock icons have no Copy counterpart.
     */
    val fingerprintIconItem: @Composable (DpSize) -> Unit = { sz -> IconRenderer.drawImageVector(fingerprintIcon, null, Modifier.size(sz)) }
    val lockIconItem: @Composable (DpSize) -> Unit = { sz -> IconRenderer.drawImageVector(lockIcon, null, Modifier.size(sz)) }
}

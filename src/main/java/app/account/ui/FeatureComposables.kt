/*
 * Supplies ready-made composable lambdas for feature rows. Text lambdas ignore their Boolean
 * argument and show one description string in the paragraphStandard style. Icon lambdas draw one
 * vector image at the DpSize they receive, and manageLabelButton shows a bold label inside a
 * RowScope. A caller invokes each lambda with the Composer and a changed bitmask. From that mask,
 * and for icons also from composer.changed on the size, the lambda either skips to the end of its
 * group or emits its content. Several fields show the same string or image and differ only in
 * their composableLambdaInstance key, so a change to one shared text or image must be repeated in
 * every field that uses it.
 */
package app.account.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import app.banner.IconRenderer.drawImageVector
import app.banner.Typography
import app.banner.localTypography
import app.icons.EsignatureIcon
import app.icons.FileIcon
import app.icons.LinkIcon
import app.icons.TemplateIcon
import app.icons.createExportReportIcon
import app.icons.signature
import app.icons.team
import com.dropbox.app.hellosign.R.string as Strings
import com.dropbox.hellosign.home.impl.view.getSignatureIcon

/**
 * Composable lambdas for the feature lists: each text lambda shows a feature description,
 * each icon lambda draws the matching icon at the size it is given.
 * Every lambda skips its body when nothing changed and the composer allows skipping.
 */
object FeatureComposables {

    @JvmField
    var manageLabelButton: ComposableLambda = composableLambdaInstance(820315513, false) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            // The test needs bit 0x10 set and bits 0x01 and 0x40 clear; other bits of changed are
            // ignored. For example, changed = 16 gives 16 and 0x51 = 16, so composer.skipping is
            // consulted. changed = 17 gives 17 and changed = 80 gives 80, so the text is drawn and
            // composer.skipping is never called, because && short-circuits.
            composer.skipToGroupEnd()
        } else {
            // Only this lambda starts from labelStandard instead of paragraphStandard and passes
            // it through copy with a bold weight before use. Its text style therefore differs from every
            // description row below.
            Text(
                stringResource(Strings.manage_label),
                style = composer.consume(localTypography).labelStandard.copy(fontWeight = FontWeight.Bold),
            )
        }
    }

    /**
     * Shows five_reusable_templates_description, the same string as fiveReusableTemplatesField.
     * The two fields differ only in the integer passed to composableLambdaInstance.
     */
    @JvmField
    var fiveTemplatesField: ComposableLambda = composableLambdaInstance(-448465330, false) { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            // On the skip path nothing new is emitted and the composer moves past this group's
            // recorded content, so the Text from the previous composition stays as it was.
            composer.skipToGroupEnd()
        } else {
            // The Boolean argument is ignored. composer.consume reads the value localTypography
            // has at this point in the composition, so a provider above the caller decides the
            // style. Because the read sits in the else branch, it happens only when the text is
            // actually drawn.
            val style = composer.consume(localTypography).paragraphStandard
            // stringResource resolves the string against the current configuration, so a locale
            // change that recomposes this group shows the translated text.
            Text(stringResource(Strings.five_reusable_templates_description), style = style)
        }
    }

    /**
     * Same body as fiveTemplatesField. When copying a field, give it a new integer for composableLambdaInstance; no
     * two fields here share one.
     */
    @JvmField
    var fiveReusableTemplatesField: ComposableLambda = composableLambdaInstance(1932517711, false) { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            // Same skip rule as every text lambda here: only bit 0x10 set among 0x51 and a
            // composer that allows skipping.
            composer.skipToGroupEnd()
        } else {
            val style = composer.consume(localTypography).paragraphStandard
            Text(stringResource(Strings.five_reusable_templates_description), style = style)
        }
    }

    /**
     * Icon lambdas take a DpSize and use bits 0xe of changed for it, so their skip test differs
     * from the text lambdas.
     */
    @JvmField
    var templateLinksIcon: ComposableLambda = composableLambdaInstance(693364258, false) { size: DpSize, composer: Composer, changed: Int ->
        val packedSize = size
        // When the caller leaves bits 0xe all zero, composer.changed(packedSize) fills them in: 4 when
        // it returns true, 2 when it returns false. When any of those bits is already set, changed
        // is kept as is and composer.changed is not called.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        // 0x5b keeps bits 0x01, 0x02, 0x08, 0x10 and 0x40, and the test wants exactly 0x02 and
        // 0x10 among them. For example, changed = 16 with composer.changed false gives dirty = 18, and
        // 18 and 0x5b = 18, so the skip path is possible. With composer.changed true, dirty = 20 and 20
        // and 0x5b = 16, so the icon is drawn. Adding 4 in the line above therefore always forces
        // drawing.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            // This path keeps the icon drawn last time at its old size. It is reached when
            // composer.changed reported the size unchanged. It is also reached when the caller
            // already set bit 0x02 itself: for example, changed = 18 leaves dirty at 18 without
            // calling composer.changed.
            composer.skipToGroupEnd()
        } else {
            // packedSize is read once and feeds both the composer.changed check and Modifier.size. The value
            // that was compared is the value drawn with.
            drawImageVector(LinkIcon, null, Modifier.size(packedSize))
        }
    }

    /**
     * Shows encrypted_file_storage_description. No other field here uses that string.
     */
    @JvmField
    var encryptedFileStorageField: ComposableLambda = composableLambdaInstance(335823496, false) { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // paragraphStandard is taken as is, with no copy, unlike the bold labelStandard in
            // manageLabelButton.
            val style = composer.consume(localTypography).paragraphStandard
            Text(stringResource(Strings.encrypted_file_storage_description), style = style)
        }
    }

    /**
     * Draws EsignatureIcon, the same image as esignatureIcon, secondSelectIntegrationsIcon and
     * secondEsignatureIcon. The size passed in is the only thing a caller can vary.
     */
    @JvmField
    var selectIntegrationsIcon: ComposableLambda = composableLambdaInstance(-2077900151, false) { size: DpSize, composer: Composer, changed: Int ->
        val packedSize = size
        // When the caller's bits 0xe are not zero, they are trusted. For example, changed = 20
        // keeps dirty at 20, and composer.changed is not called, so the size is not recorded for
        // the next comparison.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        // Bit 0x10 from the caller is needed for any skip. For example, changed = 0 gives dirty =
        // 2 or 4, and 2 and 0x5b = 2 while 4 and 0x5b = 0. Neither equals 18, so the icon is
        // drawn.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // EsignatureIcon is passed as an object reference. Other icon lambdas call a function,
            // such as signature() or team(), to get their image.
            drawImageVector(EsignatureIcon, null, Modifier.size(packedSize))
        }
    }

    /**
     * Same body as templateLinksIcon, drawing linkIcon; only the integer passed to composableLambdaInstance differs.
     */
    @JvmField
    var secondTemplateLinksIcon: ComposableLambda = composableLambdaInstance(-2087670712, false) { size: DpSize, composer: Composer, changed: Int ->
        val packedSize = size
        // When bits 0xe are clear, composer.changed compares packedSize with the size stored for
        // this group and stores the new one. The next call therefore compares against this size.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(LinkIcon, null, Modifier.size(packedSize))
        }
    }

    /**
     * One of four fields showing unlimited_signature_requests_description, along with
     * signatureRequestsField, thirdSignatureRequestsField and fourthSignatureRequestsField.
     * Editing the text means editing all four, or the resource.
     */
    @JvmField
    var secondSignatureRequestsField: ComposableLambda = composableLambdaInstance(1559894341, false) { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = composer.consume(localTypography).paragraphStandard
            Text(stringResource(Strings.unlimited_signature_requests_description), style = style)
        }
    }

    /**
     * Identical body to secondSignatureRequestsField; only the key differs.
     */
    @JvmField
    var signatureRequestsField: ComposableLambda = composableLambdaInstance(1559188998, false) { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = composer.consume(localTypography).paragraphStandard
            Text(stringResource(Strings.unlimited_signature_requests_description), style = style)
        }
    }

    /**
     * Identical body to the other unlimited_signature_requests_description fields.
     */
    @JvmField
    var thirdSignatureRequestsField: ComposableLambda = composableLambdaInstance(1870197166, false) { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = composer.consume(localTypography).paragraphStandard
            Text(stringResource(Strings.unlimited_signature_requests_description), style = style)
        }
    }

    /**
     * Last of the four unlimited_signature_requests_description fields.
     */
    @JvmField
    var fourthSignatureRequestsField: ComposableLambda = composableLambdaInstance(-1684222288, false) { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = composer.consume(localTypography).paragraphStandard
            Text(stringResource(Strings.unlimited_signature_requests_description), style = style)
        }
    }

    /**
     * Draws TemplateIcon, as do fiveReusableTemplatesIcon, fifteenReusableTemplatesIcon and
     * unlimitedReusableTemplatesIcon. The template rows differ in their text, not in their image.
     */
    @JvmField
    var fiveTemplatesIcon: ComposableLambda = composableLambdaInstance(581953639, false) { size: DpSize, composer: Composer, changed: Int ->
        val packedSize = size
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(TemplateIcon, null, Modifier.size(packedSize))
        }
    }

    /**
     * Shows unlimited_self_signing_description, shared only with secureTeamSelfSigningField.
     */
    @JvmField
    var secondSelfSigningField: ComposableLambda = composableLambdaInstance(1151870726, false) { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = composer.consume(localTypography).paragraphStandard
            Text(stringResource(Strings.unlimited_self_signing_description), style = style)
        }
    }

    /**
     * Same image and logic as selectIntegrationsIcon.
     */
    @JvmField
    var esignatureIcon: ComposableLambda = composableLambdaInstance(-106210271, false) { size: DpSize, composer: Composer, changed: Int ->
        val packedSize = size
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(EsignatureIcon, null, Modifier.size(packedSize))
        }
    }

    /**
     * signature() is called inside the else branch, so it runs on every draw and never on the skip
     * path. It is shared with the signatureRequestsIcon, thirdSignatureRequestsIcon and
     * fourthSignatureRequestsIcon fields.
     */
    @JvmField
    var secondSignatureRequestsIcon: ComposableLambda = composableLambdaInstance(-344921826, false) { size: DpSize, composer: Composer, changed: Int ->
        val packedSize = size
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The image is fetched fresh each time this branch runs; no result of signature() is
            // kept in a field here.
            drawImageVector(signature(), null, Modifier.size(packedSize))
        }
    }

    /**
     * Shows admin_console_team_features_description, shared only with
     * secondAdminConsoleTeamFeaturesField.
     */
    @JvmField
    var adminConsoleTeamFeaturesField: ComposableLambda = composableLambdaInstance(1899508849, false) { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = composer.consume(localTypography).paragraphStandard
            Text(stringResource(Strings.admin_console_team_features_description), style = style)
        }
    }

    /**
     * Same TemplateIcon drawing as fiveTemplatesIcon.
     */
    @JvmField
    var fiveReusableTemplatesIcon: ComposableLambda = composableLambdaInstance(-2035120728, false) { size: DpSize, composer: Composer, changed: Int ->
        val packedSize = size
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(TemplateIcon, null, Modifier.size(packedSize))
        }
    }

    /**
     * Same TemplateIcon drawing as fiveTemplatesIcon, even though the matching text field shows a
     * different count.
     */
    @JvmField
    var fifteenReusableTemplatesIcon: ComposableLambda = composableLambdaInstance(-1977114160, false) { size: DpSize, composer: Composer, changed: Int ->
        val packedSize = size
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(TemplateIcon, null, Modifier.size(packedSize))
        }
    }

    /**
     * Uses getSignatureIcon() from the home view package, a different source from the signature()
     * call used by the signature request icons. Only this field and secondSelfSigningIcon use it.
     */
    @JvmField
    var selfSigningIcon: ComposableLambda = composableLambdaInstance(-905784800, false) { size: DpSize, composer: Composer, changed: Int ->
        val packedSize = size
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // getSignatureIcon() runs only when drawing, as with the other function-based icons.
            drawImageVector(getSignatureIcon(), null, Modifier.size(packedSize))
        }
    }

    /**
     * Same text as secondSelfSigningField.
     */
    @JvmField
    var secureTeamSelfSigningField: ComposableLambda = composableLambdaInstance(-1936203769, false) { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = composer.consume(localTypography).paragraphStandard
            Text(stringResource(Strings.unlimited_self_signing_description), style = style)
        }
    }

    /**
     * Same text as adminConsoleTeamFeaturesField.
     */
    @JvmField
    var secondAdminConsoleTeamFeaturesField: ComposableLambda = composableLambdaInstance(1780091374, false) { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = composer.consume(localTypography).paragraphStandard
            Text(stringResource(Strings.admin_console_team_features_description), style = style)
        }
    }

    /**
     * Shows select_integration_description, shared only with selectIntegrationsField.
     */
    @JvmField
    var secondSelectIntegrationsField: ComposableLambda = composableLambdaInstance(-2099549105, false) { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = composer.consume(localTypography).paragraphStandard
            Text(stringResource(Strings.select_integration_description), style = style)
        }
    }

    /**
     * Shows advanced_signer_tools_and_reporting_description. It is the only field using that
     * string.
     */
    @JvmField
    var advancedSignerToolsReportingField: ComposableLambda = composableLambdaInstance(1364764557, false) { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = composer.consume(localTypography).paragraphStandard
            Text(stringResource(Strings.advanced_signer_tools_and_reporting_description), style = style)
        }
    }

    /**
     * Same getSignatureIcon() drawing as selfSigningIcon.
     */
    @JvmField
    var secondSelfSigningIcon: ComposableLambda = composableLambdaInstance(-752945441, false) { size: DpSize, composer: Composer, changed: Int ->
        val packedSize = size
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(getSignatureIcon(), null, Modifier.size(packedSize))
        }
    }

    /**
     * Draws FileIcon.icon, a property read on FileIcon rather than a function call. It is the only
     * field using that image.
     */
    @JvmField
    var encryptedFileStorageIcon: ComposableLambda = composableLambdaInstance(-1568992671, false) { size: DpSize, composer: Composer, changed: Int ->
        val packedSize = size
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(FileIcon.icon, null, Modifier.size(packedSize))
        }
    }

    /**
     * Shows esignature_integration_description, shared only with secondEsignatureField.
     */
    @JvmField
    var secureTeamEsignatureField: ComposableLambda = composableLambdaInstance(-1136629240, false) { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = composer.consume(localTypography).paragraphStandard
            Text(stringResource(Strings.esignature_integration_description), style = style)
        }
    }

    /**
     * Shows fifteen_reusable_templates_description. It is the only field using that string.
     */
    @JvmField
    var fifteenReusableTemplatesField: ComposableLambda = composableLambdaInstance(-440026313, false) { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = composer.consume(localTypography).paragraphStandard
            Text(stringResource(Strings.fifteen_reusable_templates_description), style = style)
        }
    }

    /**
     * Same text as secondSelectIntegrationsField.
     */
    @JvmField
    var selectIntegrationsField: ComposableLambda = composableLambdaInstance(1889738288, false) { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = composer.consume(localTypography).paragraphStandard
            Text(stringResource(Strings.select_integration_description), style = style)
        }
    }

    /**
     * createExportReportIcon() is called only on the draw path. It is the only field using that
     * image.
     */
    @JvmField
    var advancedSignerToolsReportingIcon: ComposableLambda = composableLambdaInstance(959681556, false) { size: DpSize, composer: Composer, changed: Int ->
        val packedSize = size
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(createExportReportIcon(), null, Modifier.size(packedSize))
        }
    }

    /**
     * Shows template_links_description, shared only with templateLinksField.
     */
    @JvmField
    var secondTemplateLinksField: ComposableLambda = composableLambdaInstance(1879967727, false) { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = composer.consume(localTypography).paragraphStandard
            Text(stringResource(Strings.template_links_description), style = style)
        }
    }

    /**
     * Same text as secureTeamEsignatureField.
     */
    @JvmField
    var secondEsignatureField: ComposableLambda = composableLambdaInstance(743847111, false) { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = composer.consume(localTypography).paragraphStandard
            Text(stringResource(Strings.esignature_integration_description), style = style)
        }
    }

    /**
     * Same EsignatureIcon drawing as selectIntegrationsIcon.
     */
    @JvmField
    var secondSelectIntegrationsIcon: ComposableLambda = composableLambdaInstance(1790335190, false) { size: DpSize, composer: Composer, changed: Int ->
        val packedSize = size
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(EsignatureIcon, null, Modifier.size(packedSize))
        }
    }

    /**
     * Same signature() drawing as secondSignatureRequestsIcon.
     */
    @JvmField
    var fourthSignatureRequestsIcon: ComposableLambda = composableLambdaInstance(-2089305289, false) { size: DpSize, composer: Composer, changed: Int ->
        val packedSize = size
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(signature(), null, Modifier.size(packedSize))
        }
    }

    /**
     * Same EsignatureIcon drawing as selectIntegrationsIcon.
     */
    @JvmField
    var secondEsignatureIcon: ComposableLambda = composableLambdaInstance(-1160969056, false) { size: DpSize, composer: Composer, changed: Int ->
        val packedSize = size
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(EsignatureIcon, null, Modifier.size(packedSize))
        }
    }

    /**
     * Shows unlimited_reusable_templates_description. It is the only field using that string.
     */
    @JvmField
    var unlimitedReusableTemplatesField: ComposableLambda = composableLambdaInstance(-650366969, false) { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = composer.consume(localTypography).paragraphStandard
            Text(stringResource(Strings.unlimited_reusable_templates_description), style = style)
        }
    }

    /**
     * Same TemplateIcon drawing as fiveTemplatesIcon.
     */
    @JvmField
    var unlimitedReusableTemplatesIcon: ComposableLambda = composableLambdaInstance(1378259534, false) { size: DpSize, composer: Composer, changed: Int ->
        val packedSize = size
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(TemplateIcon, null, Modifier.size(packedSize))
        }
    }

    /**
     * Draws the image returned by team(), shared only with secondAdminConsoleTeamFeaturesIcon.
     */
    @JvmField
    var adminConsoleTeamFeaturesIcon: ComposableLambda = composableLambdaInstance(-2068129590, false) { size: DpSize, composer: Composer, changed: Int ->
        val packedSize = size
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(team(), null, Modifier.size(packedSize))
        }
    }

    /**
     * Same signature() drawing as secondSignatureRequestsIcon.
     */
    @JvmField
    var thirdSignatureRequestsIcon: ComposableLambda = composableLambdaInstance(-2097441273, false) { size: DpSize, composer: Composer, changed: Int ->
        val packedSize = size
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(signature(), null, Modifier.size(packedSize))
        }
    }

    /**
     * Same signature() drawing as secondSignatureRequestsIcon.
     */
    @JvmField
    var signatureRequestsIcon: ComposableLambda = composableLambdaInstance(-1705359329, false) { size: DpSize, composer: Composer, changed: Int ->
        val packedSize = size
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(signature(), null, Modifier.size(packedSize))
        }
    }

    /**
     * Same text as secondTemplateLinksField.
     */
    @JvmField
    var templateLinksField: ComposableLambda = composableLambdaInstance(-337054711, false) { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = composer.consume(localTypography).paragraphStandard
            Text(stringResource(Strings.template_links_description), style = style)
        }
    }

    /**
     * Same team() drawing as adminConsoleTeamFeaturesIcon; only the key differs.
     */
    @JvmField
    var secondAdminConsoleTeamFeaturesIcon: ComposableLambda = composableLambdaInstance(1375008373, false) { size: DpSize, composer: Composer, changed: Int ->
        val packedSize = size
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(team(), null, Modifier.size(packedSize))
        }
    }
}

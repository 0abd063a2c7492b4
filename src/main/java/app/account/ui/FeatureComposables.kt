package app.account.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import Q.A0_2
import Q.p0_2
import W.V2_2
import a1.g_2
import androidx.activity.q_2
import app.banner.Typography
import app.banner.drawImageVector
import app.banner.localTypography
import app.icons.createExportReportIcon
import app.icons.encryptedFileIcon
import app.icons.integrationIcon
import app.icons.linkIcon
import app.icons.signatureIcon
import app.icons.teamIcon
import app.icons.templateIcon
import com.dropbox.app.hellosign.R.string as Strings
import app.vectors.signingIcon
import util.longmap.a_2
import util.longmap.b_2

/**
 * Composable lambdas for the feature lists: each text lambda shows a feature description,
 * each icon lambda draws the matching icon at the size it is given.
 * Every lambda skips its body when nothing changed and the composer allows skipping.
 */
object FeatureComposables {

    /**
     * Text lambdas never read their first argument. Only the changed mask and the composer decide
     * whether the body runs.
     */
    @JvmField
    var manageLabelButton: a_2 = b_2.l(820315513, { _: p0_2, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            // The test needs bit 0x10 set and bits 0x01 and 0x40 clear; other bits of changed are
            // ignored. For example, changed = 16 gives 16 and 0x51 = 16, so composer.skipping is
            // consulted. changed = 17 gives 17 and changed = 80 gives 80, so the text is drawn and
            // composer.skipping is never called, because && short-circuits.
            composer.skipToGroupEnd()
        } else {
            // Only this lambda starts from labelStandard instead of paragraphStandard and passes
            // it through K0.x_2.b before use. Its text style therefore differs from every
            // description row below.
            V2_2.c(q_2.z(Strings.manage_label, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, null,
                K0.x_2.b((composer.consume(localTypography) as Typography).labelStandard, 0L, P0.w_2.k(), null, 0L, 262139),
                composer, 0, 0, 32766)
        }
    }, false)

    /**
     * Shows five_reusable_templates_description, the same string as fiveReusableTemplatesField.
     * The two fields differ only in the integer passed to b_2.l.
     */
    @JvmField
    var fiveTemplatesField: a_2 = b_2.l(-448465330, { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The cast throws ClassCastException if the value read through localTypography is not
            // a Typography. The same holds for every text field in this object.
            val style = (composer.consume(localTypography) as Typography).paragraphStandard
            V2_2.c(q_2.z(Strings.five_reusable_templates_description, composer), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, null, style, composer, 0, 0, 32766)
        }
    }, false)

    /**
     * Same body as fiveTemplatesField. When copying a field, give it a new integer for b_2.l; no
     * two fields here share one.
     */
    @JvmField
    var fiveReusableTemplatesField: a_2 = b_2.l(1932517711, { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = (composer.consume(localTypography) as Typography).paragraphStandard
            V2_2.c(q_2.z(Strings.five_reusable_templates_description, composer), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, null, style, composer, 0, 0, 32766)
        }
    }, false)

    /**
     * Icon lambdas take a g_2 size and use bits 0xe of changed for it, so their skip test differs
     * from the text lambdas.
     */
    @JvmField
    var templateLinksIcon: a_2 = b_2.l(693364258, { size: g_2, composer: Composer, changed: Int ->
        val packedSize = size.g()
        // When the caller leaves bits 0xe all zero, composer.changed(packedSize) fills them in: 4 when
        // it returns true, 2 when it returns false. When any of those bits is already set, changed
        // is kept as is and composer.i is not called.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        // 0x5b keeps bits 0x01, 0x02, 0x08, 0x10 and 0x40, and the test wants exactly 0x02 and
        // 0x10 among them. For example, changed = 16 with composer.i false gives dirty = 18, and
        // 18 and 0x5b = 18, so the skip path is possible. With composer.i true, dirty = 20 and 20
        // and 0x5b = 16, so the icon is drawn. Adding 4 in the line above therefore always forces
        // drawing.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // packedSize is read once and feeds both the composer.i check and A0_2.k. The value
            // that was compared is the value drawn with.
            drawImageVector(linkIcon, null, A0_2.k(Modifier, packedSize), 0L, composer, 48, 8)
        }
    }, false)

    @JvmField
    var encryptedFileStorageField: a_2 = b_2.l(335823496, { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = (composer.consume(localTypography) as Typography).paragraphStandard
            V2_2.c(q_2.z(Strings.encrypted_file_storage_description, composer), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, null, style, composer, 0, 0, 32766)
        }
    }, false)

    /**
     * Skipped or drawn by the same rule as templateLinksIcon. Only the vector passed to
     * drawImageVector differs between icon fields.
     */
    @JvmField
    var selectIntegrationsIcon: a_2 = b_2.l(-2077900151, { size: g_2, composer: Composer, changed: Int ->
        val packedSize = size.g()
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(integrationIcon, null, A0_2.k(Modifier, packedSize), 0L, composer, 48, 8)
        }
    }, false)

    /**
     * Same body as templateLinksIcon, drawing linkIcon; only the integer passed to b_2.l differs.
     */
    @JvmField
    var secondTemplateLinksIcon: a_2 = b_2.l(-2087670712, { size: g_2, composer: Composer, changed: Int ->
        val packedSize = size.g()
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(linkIcon, null, A0_2.k(Modifier, packedSize), 0L, composer, 48, 8)
        }
    }, false)

    /**
     * This field, signatureRequestsField, thirdSignatureRequestsField and
     * fourthSignatureRequestsField all render unlimited_signature_requests_description with
     * paragraphStandard. Changing the string resource changes all four.
     */
    @JvmField
    var secondSignatureRequestsField: a_2 = b_2.l(1559894341, { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = (composer.consume(localTypography) as Typography).paragraphStandard
            V2_2.c(q_2.z(Strings.unlimited_signature_requests_description, composer), null, 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, null, style, composer, 0, 0, 32766)
        }
    }, false)

    @JvmField
    var signatureRequestsField: a_2 = b_2.l(1559188998, { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = (composer.consume(localTypography) as Typography).paragraphStandard
            V2_2.c(q_2.z(Strings.unlimited_signature_requests_description, composer), null, 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, null, style, composer, 0, 0, 32766)
        }
    }, false)

    @JvmField
    var thirdSignatureRequestsField: a_2 = b_2.l(1870197166, { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = (composer.consume(localTypography) as Typography).paragraphStandard
            V2_2.c(q_2.z(Strings.unlimited_signature_requests_description, composer), null, 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, null, style, composer, 0, 0, 32766)
        }
    }, false)

    @JvmField
    var fourthSignatureRequestsField: a_2 = b_2.l(-1684222288, { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = (composer.consume(localTypography) as Typography).paragraphStandard
            V2_2.c(q_2.z(Strings.unlimited_signature_requests_description, composer), null, 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, null, style, composer, 0, 0, 32766)
        }
    }, false)

    /**
     * fiveTemplatesIcon, fiveReusableTemplatesIcon, fifteenReusableTemplatesIcon and
     * unlimitedReusableTemplatesIcon all draw templateIcon. The number in the name does not change
     * the icon.
     */
    @JvmField
    var fiveTemplatesIcon: a_2 = b_2.l(581953639, { size: g_2, composer: Composer, changed: Int ->
        val packedSize = size.g()
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(templateIcon, null, A0_2.k(Modifier, packedSize), 0L, composer, 48, 8)
        }
    }, false)

    /**
     * Shares unlimited_self_signing_description with secureTeamSelfSigningField.
     */
    @JvmField
    var secondSelfSigningField: a_2 = b_2.l(1151870726, { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = (composer.consume(localTypography) as Typography).paragraphStandard
            V2_2.c(q_2.z(Strings.unlimited_self_signing_description, composer), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, null, style, composer, 0, 0, 32766)
        }
    }, false)

    /**
     * Draws integrationIcon, the same vector as selectIntegrationsIcon,
     * secondSelectIntegrationsIcon and secondEsignatureIcon. It does not draw signatureIcon or
     * signingIcon.
     */
    @JvmField
    var esignatureIcon: a_2 = b_2.l(-106210271, { size: g_2, composer: Composer, changed: Int ->
        val packedSize = size.g()
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(integrationIcon, null, A0_2.k(Modifier, packedSize), 0L, composer, 48, 8)
        }
    }, false)

    /**
     * signatureRequestsIcon and the second, third and fourth variants all draw signatureIcon from
     * app.icons.
     */
    @JvmField
    var secondSignatureRequestsIcon: a_2 = b_2.l(-344921826, { size: g_2, composer: Composer, changed: Int ->
        val packedSize = size.g()
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(signatureIcon, null, A0_2.k(Modifier, packedSize), 0L, composer, 48, 8)
        }
    }, false)

    /**
     * Shares admin_console_team_features_description with secondAdminConsoleTeamFeaturesField.
     */
    @JvmField
    var adminConsoleTeamFeaturesField: a_2 = b_2.l(1899508849, { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = (composer.consume(localTypography) as Typography).paragraphStandard
            V2_2.c(q_2.z(Strings.admin_console_team_features_description, composer), null, 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, null, style, composer, 0, 0, 32766)
        }
    }, false)

    @JvmField
    var fiveReusableTemplatesIcon: a_2 = b_2.l(-2035120728, { size: g_2, composer: Composer, changed: Int ->
        val packedSize = size.g()
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(templateIcon, null, A0_2.k(Modifier, packedSize), 0L, composer, 48, 8)
        }
    }, false)

    @JvmField
    var fifteenReusableTemplatesIcon: a_2 = b_2.l(-1977114160, { size: g_2, composer: Composer, changed: Int ->
        val packedSize = size.g()
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(templateIcon, null, A0_2.k(Modifier, packedSize), 0L, composer, 48, 8)
        }
    }, false)

    /**
     * selfSigningIcon and secondSelfSigningIcon draw signingIcon, which is imported from
     * app.vectors rather than app.icons like the other vectors.
     */
    @JvmField
    var selfSigningIcon: a_2 = b_2.l(-905784800, { size: g_2, composer: Composer, changed: Int ->
        val packedSize = size.g()
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(signingIcon, null, A0_2.k(Modifier, packedSize), 0L, composer, 48, 8)
        }
    }, false)

    @JvmField
    var secureTeamSelfSigningField: a_2 = b_2.l(-1936203769, { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = (composer.consume(localTypography) as Typography).paragraphStandard
            V2_2.c(q_2.z(Strings.unlimited_self_signing_description, composer), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, null, style, composer, 0, 0, 32766)
        }
    }, false)

    @JvmField
    var secondAdminConsoleTeamFeaturesField: a_2 = b_2.l(1780091374, { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = (composer.consume(localTypography) as Typography).paragraphStandard
            V2_2.c(q_2.z(Strings.admin_console_team_features_description, composer), null, 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, null, style, composer, 0, 0, 32766)
        }
    }, false)

    /**
     * Shares select_integration_description with selectIntegrationsField.
     */
    @JvmField
    var secondSelectIntegrationsField: a_2 = b_2.l(-2099549105, { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = (composer.consume(localTypography) as Typography).paragraphStandard
            V2_2.c(q_2.z(Strings.select_integration_description, composer), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, null, style, composer, 0, 0, 32766)
        }
    }, false)

    @JvmField
    var advancedSignerToolsReportingField: a_2 = b_2.l(1364764557, { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = (composer.consume(localTypography) as Typography).paragraphStandard
            V2_2.c(q_2.z(Strings.advanced_signer_tools_and_reporting_description, composer), null, 0L, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, null, style, composer, 0, 0, 32766)
        }
    }, false)

    @JvmField
    var secondSelfSigningIcon: a_2 = b_2.l(-752945441, { size: g_2, composer: Composer, changed: Int ->
        val packedSize = size.g()
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(signingIcon, null, A0_2.k(Modifier, packedSize), 0L, composer, 48, 8)
        }
    }, false)

    @JvmField
    var encryptedFileStorageIcon: a_2 = b_2.l(-1568992671, { size: g_2, composer: Composer, changed: Int ->
        val packedSize = size.g()
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(encryptedFileIcon, null, A0_2.k(Modifier, packedSize), 0L, composer, 48, 8)
        }
    }, false)

    /**
     * Shares esignature_integration_description with secondEsignatureField, while the esignature
     * icon fields draw integrationIcon.
     */
    @JvmField
    var secureTeamEsignatureField: a_2 = b_2.l(-1136629240, { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = (composer.consume(localTypography) as Typography).paragraphStandard
            V2_2.c(q_2.z(Strings.esignature_integration_description, composer), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, null, style, composer, 0, 0, 32766)
        }
    }, false)

    /**
     * Only this field shows fifteen_reusable_templates_description, although
     * fifteenReusableTemplatesIcon draws the same templateIcon as the five-template icons.
     */
    @JvmField
    var fifteenReusableTemplatesField: a_2 = b_2.l(-440026313, { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = (composer.consume(localTypography) as Typography).paragraphStandard
            V2_2.c(q_2.z(Strings.fifteen_reusable_templates_description, composer), null, 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, null, style, composer, 0, 0, 32766)
        }
    }, false)

    @JvmField
    var selectIntegrationsField: a_2 = b_2.l(1889738288, { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = (composer.consume(localTypography) as Typography).paragraphStandard
            V2_2.c(q_2.z(Strings.select_integration_description, composer), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, null, style, composer, 0, 0, 32766)
        }
    }, false)

    /**
     * The only lambda here that draws createExportReportIcon.
     */
    @JvmField
    var advancedSignerToolsReportingIcon: a_2 = b_2.l(959681556, { size: g_2, composer: Composer, changed: Int ->
        val packedSize = size.g()
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(createExportReportIcon, null, A0_2.k(Modifier, packedSize), 0L, composer, 48, 8)
        }
    }, false)

    /**
     * Shares template_links_description with templateLinksField.
     */
    @JvmField
    var secondTemplateLinksField: a_2 = b_2.l(1879967727, { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = (composer.consume(localTypography) as Typography).paragraphStandard
            V2_2.c(q_2.z(Strings.template_links_description, composer), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, null, style, composer, 0, 0, 32766)
        }
    }, false)

    @JvmField
    var secondEsignatureField: a_2 = b_2.l(743847111, { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = (composer.consume(localTypography) as Typography).paragraphStandard
            V2_2.c(q_2.z(Strings.esignature_integration_description, composer), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, null, style, composer, 0, 0, 32766)
        }
    }, false)

    @JvmField
    var secondSelectIntegrationsIcon: a_2 = b_2.l(1790335190, { size: g_2, composer: Composer, changed: Int ->
        val packedSize = size.g()
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(integrationIcon, null, A0_2.k(Modifier, packedSize), 0L, composer, 48, 8)
        }
    }, false)

    @JvmField
    var fourthSignatureRequestsIcon: a_2 = b_2.l(-2089305289, { size: g_2, composer: Composer, changed: Int ->
        val packedSize = size.g()
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(signatureIcon, null, A0_2.k(Modifier, packedSize), 0L, composer, 48, 8)
        }
    }, false)

    @JvmField
    var secondEsignatureIcon: a_2 = b_2.l(-1160969056, { size: g_2, composer: Composer, changed: Int ->
        val packedSize = size.g()
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(integrationIcon, null, A0_2.k(Modifier, packedSize), 0L, composer, 48, 8)
        }
    }, false)

    /**
     * Only this field shows unlimited_reusable_templates_description.
     */
    @JvmField
    var unlimitedReusableTemplatesField: a_2 = b_2.l(-650366969, { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = (composer.consume(localTypography) as Typography).paragraphStandard
            V2_2.c(q_2.z(Strings.unlimited_reusable_templates_description, composer), null, 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, null, style, composer, 0, 0, 32766)
        }
    }, false)

    @JvmField
    var unlimitedReusableTemplatesIcon: a_2 = b_2.l(1378259534, { size: g_2, composer: Composer, changed: Int ->
        val packedSize = size.g()
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(templateIcon, null, A0_2.k(Modifier, packedSize), 0L, composer, 48, 8)
        }
    }, false)

    /**
     * adminConsoleTeamFeaturesIcon and secondAdminConsoleTeamFeaturesIcon are the only lambdas
     * that draw teamIcon.
     */
    @JvmField
    var adminConsoleTeamFeaturesIcon: a_2 = b_2.l(-2068129590, { size: g_2, composer: Composer, changed: Int ->
        val packedSize = size.g()
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(teamIcon, null, A0_2.k(Modifier, packedSize), 0L, composer, 48, 8)
        }
    }, false)

    @JvmField
    var thirdSignatureRequestsIcon: a_2 = b_2.l(-2097441273, { size: g_2, composer: Composer, changed: Int ->
        val packedSize = size.g()
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(signatureIcon, null, A0_2.k(Modifier, packedSize), 0L, composer, 48, 8)
        }
    }, false)

    @JvmField
    var signatureRequestsIcon: a_2 = b_2.l(-1705359329, { size: g_2, composer: Composer, changed: Int ->
        val packedSize = size.g()
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(signatureIcon, null, A0_2.k(Modifier, packedSize), 0L, composer, 48, 8)
        }
    }, false)

    @JvmField
    var templateLinksField: a_2 = b_2.l(-337054711, { _: Boolean, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = (composer.consume(localTypography) as Typography).paragraphStandard
            V2_2.c(q_2.z(Strings.template_links_description, composer), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, null, style, composer, 0, 0, 32766)
        }
    }, false)

    @JvmField
    var secondAdminConsoleTeamFeaturesIcon: a_2 = b_2.l(1375008373, { size: g_2, composer: Composer, changed: Int ->
        val packedSize = size.g()
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(packedSize)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawImageVector(teamIcon, null, A0_2.k(Modifier, packedSize), 0L, composer, 48, 8)
        }
    }, false)
}

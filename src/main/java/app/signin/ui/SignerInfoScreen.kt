package app.signin.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.R
import app.components.BasicTooltip
import app.banner.LocalAppColors
import app.banner.LocalAppTypography

/**
 * A label followed by three option tooltips. The first two get showContactChooser (selfIsSigner or
 * hasOthers); the third always gets false. The field changed holds showSignerSelection's dirty
 * flags.
 */
internal class SignerInfoScreen(
    private val selfIsSigner: Boolean,
    private val hasOthers: Boolean,
    private val onSelectOnlyOther: () -> Unit,
    private val changed: Int,
    private val onSelectSelfAndOthers: () -> Unit,
    private val onAddSelf: () -> Unit,
) : Function3<Q.t_2, Composer, Int, Unit> {
    override fun invoke(
        scope: Q.t_2,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val baseModifier = Modifier
            val modifier = Q.f0_2.e(
                Q.A0_2.e(baseModifier),
                M.c0_2.b(R.dimen.global_padding, composer),
                0.0f,
                2,
            )

            val labelTextStyle = K0.x_2.b(
                composer.consume(LocalAppTypography).labelLarge,
                0L,
                P0.w_2.k(),
                null,
                0L,
                262139,
            )

            val labelText = androidx.activity.q_2.z(R.string.who_needs_to_sign_label, composer)

            W.V2_2.c(
                labelText, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                labelTextStyle, composer, 0, 0, 32764,
            )

            val showContactChooser = selfIsSigner || hasOthers
            val padding = 16f

            val firstModifier = N.i_2.b(
                Q.f0_2.g(baseModifier, padding, padding, padding, 0.0f, 8),
                composer.consume(LocalAppColors).accent.background,
            )
            val signatureSpotIcon = ShareComposables.signatureSpotIcon
            val contactAvatarItem = ShareComposables.contactAvatarItem
            val ownerAvatarItem = ShareComposables.ownerAvatarItem
            val selectionIcon = f0.b_2.k(composer, -680804075, SignerIconContent(showContactChooser))

            BasicTooltip(
                firstModifier,
                signatureSpotIcon,
                contactAvatarItem,
                ownerAvatarItem,
                selectionIcon,
                showContactChooser,
                onSelectOnlyOther,
                composer,
                this@SignerInfoScreen.changed shl 3 and 3670016 or 28080,
                0,
            )

            // selectSelfAndOtherSigners already sits in the 0x380000 slot, so its flags are masked
            // without shifting.
            BasicTooltip(
                N.i_2.b(
                    Q.f0_2.g(baseModifier, padding, padding, padding, 0.0f, 8),
                    composer.consume(LocalAppColors).accent.background,
                ),
                ShareComposables.meAvatarItem,
                ShareComposables.sendForOthersOption,
                ShareComposables.meAndOthersOption,
                f0.b_2.k(composer, 992516478, SignerIconAltContent(showContactChooser)),
                showContactChooser,
                onSelectSelfAndOthers,
                composer,
                this@SignerInfoScreen.changed and 3670016 or 28080,
                0,
            )

            // shr 3 moves addSelfAsOnlySigner's slot from 0x1c00000 down to 0x380000.
            BasicTooltip(
                N.i_2.b(
                    Q.f0_2.g(baseModifier, padding, padding, padding, 0.0f, 8),
                    composer.consume(LocalAppColors).accent.background,
                ),
                ShareComposables.selfAvatarItem,
                ShareComposables.onlyMeOption,
                ShareComposables.selfSignAndCopyOption,
                ShareComposables.selfSignOnlyContent,
                false,
                onAddSelf,
                composer,
                this@SignerInfoScreen.changed shr 3 and 3670016 or 28080,
                32,
            )
        }
    }
}

/*
 * Top-level signer selection screen: inside the app theme it shows an optional title, an optional
 * alert dialog built from an HsAlertDialogModel, and an InfoScreen whose body is SignerInfoScreen
 * with the three choice callbacks. The two trailing ints follow the Compose calling convention,
 * and from them the function builds dirty, one 3-bit slot per parameter, to decide whether it can
 * skip. After its restart group closes it registers itself to be re-run with the same arguments.
 */
package app.signin.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.alert.AlertDialog
import app.alert.HsAlertDialogModel
import app.alert.InfoScreen
import app.banner.AppTheme
import app.banner.ColorPalettes
import app.banner.LocalAppTypography

/**
 * changed packs three bits per parameter starting at bit 1, with bit 0 forcing recomposition; bit
 * i of defaultsChanged marks parameter i as taking its default.
 */
fun showSignerSelection(
    modifier: Modifier?,
    titleResId: Int,
    hasOthers: Boolean,
    selfIsSigner: Boolean,
    dialogModel: HsAlertDialogModel?,
    selectOnlyOtherSigners: () -> Unit,
    selectSelfAndOtherSigners: () -> Unit,
    addSelfAsOnlySigner: () -> Unit,
    composer: Composer,
    changed: Int,
    defaultsChanged: Int
) {
    // dirty starts from the caller's bits and is filled in below only for slots the caller left at
    // zero or for defaulted parameters.
    var dirty = changed
    // Every path reaches endRestartGroup at the end, which must pair with this start.
    val restartComposer = composer.startRestartGroup(-1026167537)
    val modifierIsDefault = defaultsChanged and 1
    var currentModifier = modifier
    // A defaulted modifier gets 6 in slot 0, which the skip check treats as unchanged, and is
    // later replaced by plain Modifier.
    if (modifierIsDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.changed(modifier)) 4 else 2) or changed
    }
    // Each later parameter follows the same rule in the next 3-bit slot: a default sets 6 shifted
    // into place, otherwise a comparison sets 4 or 2 shifted; for titleResId in bits 4 to 6 that
    // is 48 (0x30), 32 or 16.
    if ((defaultsChanged and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.changed(titleResId)) 32 else 16)
    }
    if ((defaultsChanged and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.changed(hasOthers)) 256 else 128)
    }
    if ((defaultsChanged and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.changed(selfIsSigner)) 2048 else 1024)
    }
    if ((defaultsChanged and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        // dialogModel is compared with the value stored on the previous composition, so an equal
        // model marks its slot as same (8192).
        dirty = dirty or (if (restartComposer.changed(dialogModel)) 16384 else 8192)
    }
    if ((defaultsChanged and 0x20) != 0) {
        dirty = dirty or 196608
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (restartComposer.changed(selectOnlyOtherSigners)) 131072 else 65536)
    }
    if ((defaultsChanged and 0x40) != 0) {
        dirty = dirty or 1572864
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (restartComposer.changed(selectSelfAndOtherSigners)) 1048576 else 524288)
    }
    // The last slot, bits 22 to 24, belongs to addSelfAsOnlySigner: 12582912 is 6 shifted left by
    // 21, and 8388608 and 4194304 are 4 and 2 shifted the same way.
    if ((defaultsChanged and 0x80) != 0) {
        dirty = dirty or 12582912
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (restartComposer.changed(addSelfAsOnlySigner)) 8388608 else 4194304)
    }

    // All parameters unchanged: skip recomposing this screen.
    if ((dirty and 0x16db6db) == 4793490 && restartComposer.skipping) {
        // The mask keeps bit 0 and, per slot, the low and high bits; 4793490 needs bit 0 clear and
        // each slot's low bit set with its high bit clear, so 2 and 6 pass and 4 fails. Example: a
        // changed hasOthers sets 256, leaving its slot's low bit 128 clear, so the screen
        // recomposes.
        restartComposer.skipToGroupEnd()
    } else {
        // The replacement happens only when the body runs; the restart call passes the same
        // defaultsChanged, so a defaulted modifier is replaced again there.
        if (modifierIsDefault != 0) {
            currentModifier = Modifier
        }
        val colors = ColorPalettes.currentColors()
        // Copies into vals so the content lambda captures fixed values rather than the mutable
        // dirty and currentModifier.
        val contentDirty = dirty
        val contentModifier = currentModifier

        // The content is a tracked composable lambda with a fixed key, so the theme can recompose
        // it on its own.
        AppTheme(
            colors,
            content = composableLambda(restartComposer, 1586474585, true, object : (Composer, Int) -> Unit {
                override fun invoke(contentComposer: Composer, contentChanged: Int) {
                    // Same pattern as the other lambdas: bit 0 clear and the single slot marked
                    // same (2) allow a skip.
                    if ((contentChanged and 0xb) == 2 && contentComposer.skipping) {
                        contentComposer.skipToGroupEnd()
                    } else {
                        // Only a positive titleResId shows a title; 0 or a negative id shows none,
                        // and the group keeps later slots aligned either way.
                        contentComposer.startReplaceableGroup(-67132783)
                        if (titleResId > 0) {
                            Text(
                                stringResource(titleResId),
                                style = contentComposer.consume(LocalAppTypography).titleStandard,
                            )
                        }
                        contentComposer.endReplaceableGroup()

                        contentComposer.startReplaceableGroup(-67132622)
                        // The dialog appears only while dialogModel is non-null; its strings are
                        // resolved from the model's resource ids on each composition.
                        if (dialogModel != null) {
                            val title = stringResource(dialogModel.titleResId)
                            val text = stringResource(dialogModel.textResId)
                            val onConfirmButtonClicked = dialogModel.onConfirmButtonClicked
                            val confirmButtonText =
                                stringResource(dialogModel.confirmButtonTextResId)
                            val onDismissButtonClicked = dialogModel.onDismissButtonClicked
                            // With no dismiss id the dialog gets a null dismiss text; checkNotNull
                            // makes the second read of the property non-null and throws
                            // IllegalStateException if it reads null.
                            val dismissButtonText = if (dialogModel.dismissButtonTextResId != null) {
                                val resourceId = checkNotNull(dialogModel.dismissButtonTextResId)
                                stringResource(resourceId)
                            } else {
                                null
                            }

                            // The dialog always gets plain Modifier, not the screen's modifier.
                            AlertDialog(
                                Modifier,
                                title,
                                text,
                                onConfirmButtonClicked = onConfirmButtonClicked,
                                confirmButtonText = confirmButtonText,
                                onDismissButtonClicked = onDismissButtonClicked,
                                dismissButtonText = dismissButtonText,
                                onDismissRequest = dialogModel.onDismissRequest,
                            )
                        }
                        contentComposer.endReplaceableGroup()

                        // The other arguments reach the content through SignerInfoScreen, which
                        // receives contentDirty whole.
                        InfoScreen(
                            contentModifier ?: Modifier,
                            ShareComposables.signatureSpotIcon,
                            composableLambda(
                                contentComposer,
                                1583062368,
                                true,
                                SignerInfoScreen(
                                    selfIsSigner,
                                    hasOthers,
                                    selectOnlyOtherSigners,
                                    contentDirty,
                                    selectSelfAndOtherSigners,
                                    addSelfAsOnlySigner,
                                ),
                            ),
                        )
                    }
                }
            }),
        )
    }

    // endRestartGroup returns null when nothing in the group needs to restart, and then no restart
    // lambda is registered.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // The lambda captures the modifier as it was on this pass.
        val restartModifier = currentModifier
        // changed or 1 sets bit 0, which the skip check requires clear, so a restart always runs
        // the body again.
        scope.updateScope { scopeComposer, _ ->
            showSignerSelection(
                restartModifier,
                titleResId,
                hasOthers,
                selfIsSigner,
                dialogModel,
                selectOnlyOtherSigners,
                selectSelfAndOtherSigners,
                addSelfAsOnlySigner,
                scopeComposer,
                changed or 1,
                defaultsChanged,
            )
        }
    }
}

package app.resources4

import app.analytics.events.ExperimentVariant
import app.features.gating.TalreRelState
import app.features.gating.NoAuthTalreRel
import app.talrerel.DefaultTalreRelProvider

/**
 * A gate that needs no signed-in user. Its variants are the ImplicitTosVariant constants, keyed by
 * the string below.
 */
val implicitTosSetting = NoAuthTalreRel(
    ImplicitTosVariant::class.java,
    "mobile_dbapp_android_implicit_tos"
)

/**
 * Returns if the variant has been rolled out and should accept implicit TOS.
 * This is default to off for any non configurations.
 */
val DefaultTalreRelProvider.isImplicitTosAccepted: Boolean
    get() = when (val implicitTosTalreRel = getTalreRelWithDefault(implicitTosSetting)) {
        is TalreRelState.KnownVariant -> implicitTosTalreRel.variant == ImplicitTosVariant.ON
        else -> false
    }

/**
 * Unknown or unresolved gate states report OFF, the same as an explicit OFF variant.
 */
val DefaultTalreRelProvider.implicitTosState: ExperimentVariant
    get() = when (val implicitTosTalreRel = getTalreRelWithDefault(implicitTosSetting)) {
        is TalreRelState.KnownVariant -> when {
            implicitTosTalreRel.variant == ImplicitTosVariant.ON -> ExperimentVariant.ON
            // CONTROL stays distinct here for analytics, although isImplicitTosAccepted treats it
            // like OFF.
            implicitTosTalreRel.variant == ImplicitTosVariant.CONTROL -> ExperimentVariant.CONTROL
            else -> ExperimentVariant.OFF
        }
        else -> ExperimentVariant.OFF
    }

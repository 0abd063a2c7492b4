package app.crashreport

import android.annotation.SuppressLint

/**
 * Holds the crash reporter's HIPAA feature gate.
 */
@SuppressLint("SyntheticAccessor")
object CrashReporterTalreRelHolder {
    /**
     * Set in RealCrashReporterWiring.initialize. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var crashReporterTalreRel: HipaaTalreRel
}

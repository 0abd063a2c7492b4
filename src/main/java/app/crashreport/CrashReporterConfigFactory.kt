/*
 * Builds a TalreRelConfig from a context and a list of gate records.
 */
package app.crashreport

import android.content.Context
import talrerel.TalreRelConfig
import talrerel.TalreRelData

interface CrashReporterConfigFactory {
  fun createConfig(context: Context, gates: ArrayList<TalreRelData>): TalreRelConfig
}

/*
 * A TalreRelLogger whose logVariant has an empty body, so logged variants are discarded.
 */
package app.di4

import app.talrerel.TalreRelLogger

class VariantLogger : TalreRelLogger {
  override fun logVariant(name: String, variant: String, parentTag: String) {}
}

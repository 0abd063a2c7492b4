/*
 * Adds getName(), which by default returns caseSensitiveVariantName unchanged.
 */
package app.features.gating

interface NamedVariant : CaseSensitiveVariant {
  fun getName(): String = caseSensitiveVariantName
}

/*
 * Requires each feature-gate variant type to expose a name string.
 */
package app.features.gating

interface CaseSensitiveVariant {

  val caseSensitiveVariantName: String

}

/*
 * Two-valued variant whose reported variant name is exactly the enum constant's name.
 */
package app.coroutines

import app.features.gating.NamedVariant

public enum class ToggleState : NamedVariant {
  ON,
  OFF,
  ;

  override val caseSensitiveVariantName: String
    get() = name
}

package sections

import core.FeatureGate

/**
 * Material to be rendered in a list
 */
interface Section {
  /**
   * The title displayed in the section.
   */
  val title: String

  /**
   * The icon displayed in the section.
   */
  val icon: FeatureGate<*>

  /**
   * Whether this section is enabled.
   */
  val isEnabled: Boolean
}

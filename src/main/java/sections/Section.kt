package sections

import Cf.l_2

/**
 * Material to be rendered in a list
 */
internal interface Section {
  /**
   * The title displayed in the section.
   */
  val title: String

  /**
   * The icon displayed in the section.
   */
  val icon: l_2

  /**
   * Whether this section is enabled.
   */
  val isEnabled: Boolean
}

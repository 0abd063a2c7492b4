package purchases.events

/**
 * The surfaces on which in-app purchase events occur
 */
public enum class ActionSurface {
  /**
   * Its name is logged as action_surface; renaming changes the logged value.
   */
  UPGRADE_ACCOUNT
}

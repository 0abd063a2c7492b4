/*
 * Declares one NoAuthTalreRel gate with a ToggleState value type under the coroutine debug-mode
 * key.
 */
package app.coroutines

import app.features.gating.NoAuthTalreRel

public object DebugModeFlags {
  public val debugModeFlag: NoAuthTalreRel<ToggleState> =
    NoAuthTalreRel(ToggleState::class.java, "mobile_android_coroutine_debug_mode")
}

/*
 * Exposes the coroutine debug-mode gate as a section that is always enabled, titled with its raw
 * key and using the gate as its icon.
 */
package app.flags

import core.FeatureGate
import app.coroutines.DebugModeFlags
import sections.Section

class CoroutineDebugFlag(
) : Section {
    private val flag = DebugModeFlags.debugModeFlag
    private val enabled = true
    private val key = "coroutine_debug_mode"

    override val isEnabled: Boolean
        get() = enabled

    override val title: String
        get() = key

    override val icon: FeatureGate<*>
        get() = flag
}

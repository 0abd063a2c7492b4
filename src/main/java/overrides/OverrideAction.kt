package overrides

/**
 * Applied before a gate is read on a build where the gate's value is overridden.
 */
interface OverrideAction {
    fun apply()
}

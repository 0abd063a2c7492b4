/*
 * Single boolean switch that callers query through isEnabled.
 */
package app.common

interface FeatureFlag {
    fun isEnabled(): Boolean
}

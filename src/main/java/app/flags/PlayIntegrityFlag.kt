/*
 * Wraps the Play Integrity feature as an always-enabled section whose title is the gate's key and
 * whose icon is the feature gate itself.
 */
package app.flags

import core.FeatureGate
import app.login.integrity.playIntegrityFeature
import sections.Section

class PlayIntegrityFlag(
) : Section {
    private val flag = playIntegrityFeature
    private val enabled = true
    private val key = "android_play_integrity_api"

    override val isEnabled: Boolean
        get() = enabled

    override val title: String
        get() = key

    override val icon: FeatureGate<*>
        get() = flag
}

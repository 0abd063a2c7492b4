/*
 * Presents the team registry gate as a section titled by its key, reported as disabled.
 */
package app.flags

import core.FeatureGate
import app.crashreport.TeamFeatures
import sections.Section

class TeamHipaaFlag(
) : Section {
    private val flag = TeamFeatures.registry
    private val key = "team_hipaa"


    override val isEnabled: Boolean
        get() = false

    override val title: String
        get() = key

    override val icon: FeatureGate<*>
        get() = flag
}

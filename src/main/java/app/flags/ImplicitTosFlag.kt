/*
 * Presents the implicit terms-of-service setting as a section that is always enabled, titled by
 * its key string, with the setting as icon.
 */
package app.flags

import core.FeatureGate
import app.resources4.implicitTosSetting
import sections.Section

class ImplicitTosFlag(
) : Section {
    private val flag = implicitTosSetting
    private val enabled = true
    private val key = "mobile_dbapp_android_implicit_tos"

    override val isEnabled: Boolean
        get() = enabled

    override val title: String
        get() = key

    override val icon: FeatureGate<*>
        get() = flag
}

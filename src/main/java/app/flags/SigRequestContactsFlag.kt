/*
 * Presents the login signature-request gate as a section titled by its key, with that gate as
 * icon.
 */
package app.flags

import core.FeatureGate
import app.di.factories.LoginSigRequestFlag
import sections.Section

class SigRequestContactsFlag(
) : Section {
    private val flag = LoginSigRequestFlag.flag
    private val key = "sig_request_contacts"

    /**
     * Hard-coded off; no enabled field backs it, so the section never reports enabled.
     */
    override val isEnabled: Boolean
        get() = false

    override val title: String
        get() = key

    override val icon: FeatureGate<*>
        get() = flag
}

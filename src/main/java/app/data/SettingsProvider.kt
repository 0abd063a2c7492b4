package app.data

import app.talrerel.ScopedTalreRelProvider

interface SettingsProvider {
    /**
     * Gates are exposed through a ScopedTalreRelProvider rather than the default provider.
     */
    val settings: ScopedTalreRelProvider
}

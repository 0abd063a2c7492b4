package app.data

import app.talrerel.DefaultTalreRelProvider

interface ScanSession {
    /**
     * Unlike SettingsProvider, exposes a DefaultTalreRelProvider, not a scoped one.
     */
    val options: DefaultTalreRelProvider
}

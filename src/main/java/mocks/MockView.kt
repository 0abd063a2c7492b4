package mocks

import app.flow2.FlowView

/**
 * Marker interface for views that can be mocked.
 */
interface MockView : FlowView {
    fun shouldUseMocks(): Boolean = false
}

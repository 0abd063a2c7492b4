package mocks

import app.flow2.FlowView

/**
 * A factory for views of type [V] in a mock.
 */
class MockViewFactory<V : FlowView>
